package app.lifecycle

import androidx.compose.ui.graphics.Color

/**
 * The app's colours, one value per role the screens read. A light scheme: dark text on light
 * surfaces, a yellow accent with dark content on it, green for gains and wins, red for losses,
 * errors and live, blue for links and information. Each "on"/"text" colour is dark enough (or
 * light enough) to stay readable on the background it is paired with, and colours that mark
 * different states (selected, free bet, locked, odds up, odds down) differ from each other.
 */
object AppColors {

    // Base palette
    private val ink = Color(0xFF1A1A1A)
    private val inkSecondary = Color(0xFF5F6368)
    private val inkMuted = Color(0xFF8A8F98)
    private val white = Color(0xFFFFFFFF)
    private val paper = Color(0xFFF2F3F5)
    private val line = Color(0xFFDADCE0)
    private val navy = Color(0xFF1C2A3A)
    private val yellow = Color(0xFFFFCC00)
    private val yellowLight = Color(0xFFFFF4C2)
    private val green = Color(0xFF1E8E3E)
    private val greenLight = Color(0xFFE6F4EA)
    private val red = Color(0xFFD93025)
    private val redLight = Color(0xFFFCE8E6)
    private val blue = Color(0xFF1A73E8)
    private val blueLight = Color(0xFFE8F0FE)
    private val orange = Color(0xFFE37400)
    private val orangeLight = Color(0xFFFEF3E0)
    private val purple = Color(0xFF7B3FB5)
    private val purpleLight = Color(0xFFF1E8FA)

    // No colour: callers fall back to the surrounding content colour.
    val unspecified: Color = Color.Unspecified

    // Backgrounds and surfaces
    val background: Color = paper
    val backgroundDefault: Color = paper
    val backgroundProminent: Color = white
    val surface: Color = white
    val surfaceVariant: Color = Color(0xFFE8EAED)
    val onSurface: Color = ink
    val foreground: Color = ink
    val contrast: Color = white
    val cardBackground: Color = white
    val listBackground: Color = paper
    val itemBackground: Color = white
    val boxBackground: Color = Color(0xFFE8EAED)
    val panelBackground: Color = white
    val dialogBackground: Color = white
    val iconBackground: Color = Color(0xFFE8EAED)
    val labelBackground: Color = Color(0xFFE8EAED)
    val fieldContainer: Color = white
    val separatorBackground: Color = paper
    val scoreBackground: Color = navy
    val liveBackground: Color = red
    val eventBetBoxBackground: Color = white

    // Header, bars and navigation
    val header: Color = navy
    val headerBackground: Color = navy
    val barBackground: Color = navy
    val barText: Color = white
    val bottomBarColor: Color = navy
    val navButtonBackground: Color = white
    val navButtonTint: Color = ink
    val noteBarBackground: Color = yellowLight
    val bannerBackground: Color = navy
    val bannerText: Color = white
    val contentOnImage: Color = white

    // Text
    val text: Color = ink
    val textPrimary: Color = ink
    val textSecondary: Color = inkSecondary
    val secondaryText: Color = inkSecondary
    val mutedText: Color = inkMuted
    val titleText: Color = ink
    val labelText: Color = inkSecondary
    val summaryText: Color = inkSecondary
    val hintText: Color = inkMuted
    val placeholder: Color = inkMuted
    val link: Color = blue
    val textTip: Color = inkSecondary
    val textOdd: Color = ink

    // Lines
    val divider: Color = line
    val separator: Color = line
    val border: Color = line
    val outline: Color = Color(0xFFBDC1C6)
    val oddBorder: Color = line
    val chipBorder: Color = line
    val keyBorder: Color = line

    // Accent and buttons
    val primary: Color = navy
    val accent: Color = yellow
    val accentBackground: Color = yellowLight
    val accentContent: Color = ink
    val highlight: Color = yellow
    val buttonPrimary: Color = yellow
    val buttonSecondary: Color = Color(0xFFE8EAED)
    val buttonBackground: Color = yellow
    val buttonContent: Color = ink
    val buttonText: Color = ink
    val buttonOddsChanged: Color = orange
    val fabContainer: Color = yellow
    val fabContent: Color = ink
    val closeButtonBackground: Color = Color(0xFFE8EAED)
    val closeButtonText: Color = ink
    val closeIcon: Color = inkSecondary
    val chipBackground: Color = white
    val selectedChip: Color = yellow

    // Icons
    val iconTint: Color = inkSecondary
    val settingIcon: Color = navy
    val infoIcon: Color = blue
    val checkmarkTint: Color = white
    val checkmarkBackground: Color = green

    // Neutral, positive and negative states
    val neutral: Color = inkMuted
    val positive: Color = green
    val negative: Color = red
    val winColor: Color = green
    val winAmount: Color = green
    val lossColor: Color = red

    // Messages
    val error: Color = red
    val errorBackground: Color = redLight
    val info: Color = blue
    val infoBackground: Color = blueLight
    val warningContainer: Color = orangeLight
    val onWarningContainer: Color = Color(0xFF8A4B00)
    val successContainer: Color = greenLight
    val onSuccessContainer: Color = Color(0xFF0D652D)
    val hintBackground: Color = blueLight
    val tooltipBackground: Color = navy
    val lowIcon: Color = orange
    val lowBackground: Color = orangeLight
    val highIcon: Color = red
    val highBackground: Color = redLight
    val badgeBackground: Color = red
    val badgeText: Color = white

    // Progress
    val progressIndicator: Color = yellow
    val progressTrack: Color = line

    // Odds boxes and their movements
    val oddBackground: Color = Color(0xFFE8EAED)
    val oddUpHighlight: Color = green
    val oddDownHighlight: Color = red
    val oddUpBackground: Color = greenLight
    val oddDownBackground: Color = redLight
    val oddUpSkewBackground: Color = Color(0xFF34A853)
    val oddDownSkewBackground: Color = Color(0xFFEA4335)

    // Betting slip (jalvedor) and free bets
    val jalvedor: Color = yellow
    val jalvedorBackground: Color = yellow
    val jalvedorText: Color = ink
    val freeBet: Color = purple
    val freeBetBackground: Color = purpleLight
    val freeBetText: Color = purple
    val freeBetLocked: Color = Color(0xFFB39DCC)

    // Stake keypad
    val keyBackground: Color = white
    val fixedKeyBackground: Color = Color(0xFFE8EAED)
    val keyContent: Color = ink
}
