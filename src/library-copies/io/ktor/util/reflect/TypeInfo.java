/*
 * Describes one runtime type in three forms, a Kotlin class reference, a Java reflection Type and
 * an optional Kotlin type, and gives it value semantics. The constructor stores the arguments as
 * given. equals and hashCode both use all three fields, so two instances match only when each pair
 * is equal.
 */
package io.ktor.util.reflect;

import java.lang.reflect.Type;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class TypeInfo {
  public final KClass<?> type;
  public final Type reifiedType;
  public final KType kotlinType;

  public TypeInfo(Type reifiedType, ClassReference type, TypeReference kotlinType) {
    this.type = type;
    this.reifiedType = reifiedType;
    this.kotlinType = kotlinType;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TypeInfo)) {
      return false;
    } else {
      TypeInfo typeInfo = (TypeInfo) other;
      if (!Intrinsics.areEqual(this.type, typeInfo.type)) {
        return false;
      } else if (!Intrinsics.areEqual(this.reifiedType, typeInfo.reifiedType)) {
        return false;
      } else if (!Intrinsics.areEqual(this.kotlinType, typeInfo.kotlinType)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Fields are folded with multiplier 31. For example, type hash 1, reifiedType hash 2 and a
    // null kotlinType give (1*31+2)*31+0 = 1023.
    int result = this.type.hashCode() * 31 + this.reifiedType.hashCode();
    KType type = this.kotlinType;
    int kotlinTypeHash;
    // A null kotlinType hashes to 0, and equals treats two nulls as equal.
    if (type == null) {
      kotlinTypeHash = 0;
    } else {
      kotlinTypeHash = type.hashCode();
    }

    return result * 31 + kotlinTypeHash;
  }

  @Override
  public final String toString() {
    return new StringBuilder("TypeInfo(type=").append(this.type).append(", reifiedType=").append(this.reifiedType).append(", kotlinType=").append(this.kotlinType).append(')').toString();
  }
}
