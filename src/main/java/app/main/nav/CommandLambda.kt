package app.main.nav
