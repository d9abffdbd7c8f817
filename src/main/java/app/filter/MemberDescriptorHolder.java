/*
 * Subclasses ClassConstructorDescriptorImpl with no added state or behavior. Its constructor hands
 * the containing class, original constructor, annotations, suspend flag, member kind and source
 * element unchanged to the superclass.
 */
package app.filter;

import annotations.Annotations;

import descriptorimpl.ClassConstructorDescriptorImpl;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public final class MemberDescriptorHolder extends ClassConstructorDescriptorImpl {
   public MemberDescriptorHolder(
      ClassDescriptor containingDeclaration,
      ConstructorDescriptor original,
      Annotations annotations,
      boolean isSuspend,
      CallableMemberDescriptor.Kind kind,
      SourceElement source
   ) {
      super(containingDeclaration, original, annotations, isSuspend, kind, source);
   }
}
