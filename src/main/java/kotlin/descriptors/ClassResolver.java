/*
 * Resolves a built-in class descriptor from a qualified name. It gets the built-ins package view
 * from the owner's module, asks that package's member scope for the class with the FROM_BUILTINS
 * origin, and returns the result as a ClassDescriptor. A null scope goes to reportNull(11) and
 * then aborts. A missing or non-class declaration fails with an AssertionError naming the class.
 */
package kotlin.descriptors;

import descriptors.ClassDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.PackageViewDescriptor;
import modules.ModuleDescriptor;
import names.FqName;
import origin.Origin;
import scopes.ClassScope;
import scopes.MemberScope;

import kotlin.jvm.functions.Function1;

public final class ClassResolver implements Function1 {
    public final AuthenticationModelImpl owner;

    public ClassResolver(AuthenticationModelImpl owner) {
        this.owner = owner;
    }


    @Override
    public final Object invoke(Object fqName) {
        FqName fqNames = (FqName) fqName;
        ModuleDescriptor module = owner.getModule();
        PackageViewDescriptor pack = module.getPackage(StandardNames.BUILT_INS_PACKAGE);
        MemberScope scope = pack.getScope();
        if (scope == null) {
            AuthenticationModelImpl.reportNull(11);
            // If reportNull returns, throwing null raises a NullPointerException, so this path
            // never returns a value.
            throw null;
        } else {
            Origin builtinsOrigin = Origin.FROM_BUILTINS;
            // The cast assumes the scope is a ClassScope; any other MemberScope throws
            // ClassCastException here.
            DeclarationDescriptor aut = ((ClassScope) scope).findClass(fqNames, builtinsOrigin);
            if (aut == null) {
                throw new AssertionError("Built-in class " + StandardNames.BUILT_INS_PACKAGE.asString(fqNames) + " is not found");
            } else if (!(aut instanceof ClassDescriptor)) {
                // This catches names that resolve to a declaration other than a class, and reports
                // both the requested name and what was found.
                throw new AssertionError("Must be a class descriptor " + fqName + ", but was " + aut);
            } else {
                return (ClassDescriptor)aut;
            }
        }
    }
}
