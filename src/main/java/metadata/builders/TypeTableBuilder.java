/*
 * Accumulates a type table by merging types and the first-nullable index from parsed or existing
 * messages, then produces a message. The type list is copy-on-write: bit 1 of bitField0_ marks a
 * mutable copy this builder owns, and bit 2 records that firstNullable_ was set. buildPartial
 * freezes the list and hands it to the message, so a merge after a build copies it again before
 * appending.
 */
package metadata.builders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeTable;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;
import kotlin.reflect.jvm.internal.impl.protobuf.e_2;
import kotlin.reflect.jvm.internal.impl.protobuf.h;
import kotlin.reflect.jvm.internal.impl.protobuf.l_2;
import kotlin.reflect.jvm.internal.impl.protobuf.x;
import kotlin.reflect.jvm.internal.impl.protobuf.y_2;
import kotlin.reflect.jvm.internal.impl.protobuf.z_2;

public final class TypeTableBuilder extends l_2 implements z_2 {
   public int bitField0_;
   public int firstNullable_;
   public List type_;

   @Override
   public final x a(e_2 input, h extensionRegistry) throws InvalidProtocolBufferException {
      ProtoBuf$TypeTable partial = null;
      ProtoBuf$TypeTable parsed;
      try {
         try {
            parsed = (ProtoBuf$TypeTable)ProtoBuf$TypeTable.PARSER.a(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            partial = (ProtoBuf$TypeTable)e.getUnfinishedMessage();
            throw e;
         }
      } catch (Throwable e) {
         // Keep whatever was read before parsing failed
         if (partial != null) {
            this.mergeTable(partial);
         }
         throw e;
      }

      this.mergeTable(parsed);
      return this;
   }

   @Override
   public final l_2 b(GeneratedMessageLite message) {
      this.mergeTable((ProtoBuf$TypeTable)message);
      return this;
   }

   @Override
   public final y_2 build() {
      ProtoBuf$TypeTable table = this.buildPartial();
      if (table.isInitialized()) {
         return table;
      } else {
         throw new UninitializedMessageException(table);
      }
   }

   @Override
   public final Object clone() {
      // Starts empty with firstNullable_ at -1, then merges a snapshot. buildPartial freezes this
      // builder's list, so both builders share it until one copies it on its next append.
      TypeTableBuilder builder = new TypeTableBuilder();
      builder.type_ = Collections.EMPTY_LIST;
      builder.firstNullable_ = -1;
      builder.mergeTable(this.buildPartial());
      return builder;
   }

   public final ProtoBuf$TypeTable buildPartial() {
      ProtoBuf$TypeTable table = new ProtoBuf$TypeTable(this, null);
      int fromBits = this.bitField0_;
      // Builder bit 2 becomes message bit 1. A bitField0_ of 3 yields 1, while 1 yields 0 because
      // only the list flag was set.
      int toBits = 1;
      if ((fromBits & toBits) == toBits) {
         this.type_ = Collections.unmodifiableList(this.type_);
         this.bitField0_ &= -2;
      }

      table.type_ = this.type_;
      if ((fromBits & 2) != 2) {
         toBits = 0;
      }

      table.firstNullable_ = this.firstNullable_;
      table.bitField0_ = toBits;
      return table;
   }

   public final void mergeTable(ProtoBuf$TypeTable other) {
      if (other == ProtoBuf$TypeTable.getDefaultInstance()) {
         return;
      }

      if (!other.type_.isEmpty()) {
         // Adopts other's list without copying and clears bit 1, so a later append copies it
         // instead of altering other.
         if (this.type_.isEmpty()) {
            this.type_ = other.type_;
            this.bitField0_ &= -2;
         } else {
            // For example, this holds [A] unowned; merging [B] copies [A] into a new ArrayList,
            // sets bit 1 and ends with [A, B].
            if ((this.bitField0_ & 1) != 1) {
               this.type_ = new ArrayList(this.type_);
               this.bitField0_ |= 1;
            }

            this.type_.addAll(other.type_);
         }
      }

      if (other.hasFirstNullable()) {
         int firstNullable = other.getFirstNullable();
         this.bitField0_ |= 2;
         this.firstNullable_ = firstNullable;
      }

      this.a = this.a.b(other.unknownFields);
   }
}
