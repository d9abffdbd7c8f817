/*
 * Accumulates a version requirement table by merging requirement lists from parsed or existing
 * messages into one copy-on-write list. Bit 1 of bitField0_ means requirement_ is a mutable list
 * this builder owns. buildPartial freezes the list, clears that bit and passes the list to the new
 * message, and build also rejects a result that is not initialized.
 */
package metadata.builders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;
import kotlin.reflect.jvm.internal.impl.protobuf.e_2;
import kotlin.reflect.jvm.internal.impl.protobuf.h;
import kotlin.reflect.jvm.internal.impl.protobuf.l_2;
import kotlin.reflect.jvm.internal.impl.protobuf.x;
import kotlin.reflect.jvm.internal.impl.protobuf.y_2;
import kotlin.reflect.jvm.internal.impl.protobuf.z_2;

public final class VersionRequirementTableBuilder extends l_2 implements z_2 {
   public int bitField0_;
   public List requirement_;

   @Override
   public final x a(e_2 input, h extensionRegistry) throws InvalidProtocolBufferException {
      ProtoBuf$VersionRequirementTable partial = null;
      ProtoBuf$VersionRequirementTable parsed;
      try {
         try {
            parsed = (ProtoBuf$VersionRequirementTable)ProtoBuf$VersionRequirementTable.PARSER.a(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            partial = (ProtoBuf$VersionRequirementTable)e.getUnfinishedMessage();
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
      this.mergeTable((ProtoBuf$VersionRequirementTable)message);
      return this;
   }

   @Override
   public final y_2 build() {
      ProtoBuf$VersionRequirementTable table = this.buildPartial();
      if (table.isInitialized()) {
         return table;
      } else {
         throw new UninitializedMessageException(table);
      }
   }

   @Override
   public final Object clone() {
      // The new builder begins with an empty list and takes a snapshot through buildPartial, which
      // also freezes this builder's list, so neither can change the other's entries.
      VersionRequirementTableBuilder builder = new VersionRequirementTableBuilder();
      builder.requirement_ = Collections.EMPTY_LIST;
      builder.mergeTable(this.buildPartial());
      return builder;
   }

   public final ProtoBuf$VersionRequirementTable buildPartial() {
      ProtoBuf$VersionRequirementTable table = new ProtoBuf$VersionRequirementTable(this, null);
      // Only an owned list is wrapped; an adopted or empty list is handed to the message
      // unwrapped.
      if ((this.bitField0_ & 1) == 1) {
         this.requirement_ = Collections.unmodifiableList(this.requirement_);
         this.bitField0_ &= -2;
      }

      table.requirement_ = this.requirement_;
      return table;
   }

   public final void mergeTable(ProtoBuf$VersionRequirementTable other) {
      if (other == ProtoBuf$VersionRequirementTable.getDefaultInstance()) {
         return;
      }

      // An empty incoming list changes nothing. Otherwise an empty local list adopts it, and a
      // non-empty one is copied once into an ArrayList before appending, e.g. [R1] plus [R2] gives
      // [R1, R2].
      if (!other.requirement_.isEmpty()) {
         if (this.requirement_.isEmpty()) {
            this.requirement_ = other.requirement_;
            this.bitField0_ &= -2;
         } else {
            if ((this.bitField0_ & 1) != 1) {
               this.requirement_ = new ArrayList(this.requirement_);
               this.bitField0_ |= 1;
            }

            this.requirement_.addAll(other.requirement_);
         }
      }

      // Runs after the list merge whether or not other carried requirements.
      this.a = this.a.b(other.unknownFields);
   }
}
