/*
 * Holds one trace packet as a protobuf message whose fields can be reassigned after construction,
 * and converts it to and from wire bytes through the companion ADAPTER. Callers set the
 * constructor parameters or vars. The adapter then either sizes and writes the packet, with a
 * forward writer or a reverse writer, or reads tags back into locals and builds a new instance.
 * Five fields (track_event, track_descriptor, trace_uuid, trace_attributes, compressed_packets)
 * share the oneof "data", and only the constructor checks that at most one of them is set.
 * SequenceFlags maps the integer values 0 to 2 to named constants.
 */
package androidx.tracing.wire.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Each property carries its wire tag and adapter. Fields labelled OMIT_IDENTITY are not written
 * when they hold their default, such as 0, false or null. previous_packet_dropped has no such
 * label and is nullable, so it has three states: null writes nothing, while false and true are
 * both written. Any tag that decode does not know ends up in unknownFields, so re-encoding keeps
 * it.
 */
class MutableTracePacket(
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public var timestamp: Long = 0L,
    @field:WireField(
        tag = 58,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "timestampClockId",
        schemaIndex = 1,
    )
    public var timestamp_clock_id: Int = 0,
    @field:WireField(
        tag = 11,
        adapter = "androidx.tracing.wire.protos.MutableTrackEvent#ADAPTER",
        jsonName = "trackEvent",
        oneofName = "data",
        schemaIndex = 2,
    )
    public var track_event: MutableTrackEvent? = null,
    @field:WireField(
        tag = 60,
        adapter = "androidx.tracing.wire.protos.MutableTrackDescriptor#ADAPTER",
        jsonName = "trackDescriptor",
        oneofName = "data",
        schemaIndex = 3,
    )
    public var track_descriptor: MutableTrackDescriptor? = null,
    @field:WireField(
        tag = 89,
        adapter = "androidx.tracing.wire.protos.MutableTraceUuid#ADAPTER",
        jsonName = "traceUuid",
        oneofName = "data",
        schemaIndex = 4,
    )
    public var trace_uuid: MutableTraceUuid? = null,
    @field:WireField(
        tag = 126,
        adapter = "androidx.tracing.wire.protos.MutableTraceAttributes#ADAPTER",
        jsonName = "traceAttributes",
        oneofName = "data",
        schemaIndex = 5,
    )
    public var trace_attributes: MutableTraceAttributes? = null,
    @field:WireField(
        tag = 50,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        jsonName = "compressedPackets",
        oneofName = "data",
        schemaIndex = 6,
    )
    public var compressed_packets: ByteString? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "trustedPacketSequenceId",
        schemaIndex = 7,
    )
    public var trusted_packet_sequence_id: Int = 0,
    @field:WireField(
        tag = 12,
        adapter = "androidx.tracing.wire.protos.MutableInternedData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "internedData",
        schemaIndex = 8,
    )
    public var interned_data: MutableInternedData? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sequenceFlags",
        schemaIndex = 9,
    )
    public var sequence_flags: Int = 0,
    @field:WireField(
        tag = 41,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "incrementalStateCleared",
        schemaIndex = 10,
    )
    public var incremental_state_cleared: Boolean = false,
    @field:WireField(
        tag = 59,
        adapter = "androidx.tracing.wire.protos.MutableTracePacketDefaults#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tracePacketDefaults",
        schemaIndex = 11,
    )
    public var trace_packet_defaults: MutableTracePacketDefaults? = null,
    @field:WireField(
        tag = 42,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "previousPacketDropped",
        schemaIndex = 12,
    )
    public var previous_packet_dropped: Boolean? = null,
    override var unknownFields: ByteString = ByteString.EMPTY,
) : Message<MutableTracePacket, Nothing>(ADAPTER, unknownFields) {
    // Runs only when an instance is constructed, which includes the instance that decode builds.
    // Assigning a second oneof var later is not checked here.
    init {
      // countNonNull counts the arguments that are not null, and require throws
      // IllegalArgumentException when that count exceeds 1. For example, a packet with both
      // track_event and trace_uuid set counts 2 and fails. The same happens when decoded bytes
      // carry both tag 11 and tag 89.
      require(countNonNull(track_event, track_descriptor, trace_uuid, trace_attributes, compressed_packets) <= 1) {
          "At most one of track_event, track_descriptor, trace_uuid, trace_attributes, " +
              "compressed_packets may be non-null"
      }
    }

    // Returns the bytes that decode collected for unrecognized tags. Both encode methods copy
    // these bytes out unchanged.
    override fun unknownFields(): ByteString = unknownFields

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Shouldn't be used in Kotlin",
    )
    // Always throws, and is hidden from Kotlin callers. There is no builder for this type: its
    // fields are changed by assigning the vars directly.
    public override fun newBuilder(): Nothing = throw UnsupportedOperationException("newBuilder() is unsupported for mutable message types")

    // Compares unknownFields first and then every field, including the nested messages through
    // their own equals. Because every field is a var, the result changes when a field is
    // reassigned. An instance stored as a map key or set element must not be mutated while it is
    // stored there.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MutableTracePacket) return false
      if (unknownFields != other.unknownFields) return false
      if (timestamp != other.timestamp) return false
      if (timestamp_clock_id != other.timestamp_clock_id) return false
      if (track_event != other.track_event) return false
      if (track_descriptor != other.track_descriptor) return false
      if (trace_uuid != other.trace_uuid) return false
      if (trace_attributes != other.trace_attributes) return false
      if (compressed_packets != other.compressed_packets) return false
      if (trusted_packet_sequence_id != other.trusted_packet_sequence_id) return false
      if (interned_data != other.interned_data) return false
      if (sequence_flags != other.sequence_flags) return false
      if (incremental_state_cleared != other.incremental_state_cleared) return false
      if (trace_packet_defaults != other.trace_packet_defaults) return false
      if (previous_packet_dropped != other.previous_packet_dropped) return false
      return true
    }

    override fun hashCode(): Int {
      // Starts from the unknownFields hash, then for each field multiplies the running value by 37
      // and adds that field's hash, with null counting as 0. For example, a running value of 5
      // followed by a timestamp of 3 gives 5*37+3 = 188. Int overflow wraps silently. The field
      // order matches equals, so equal packets get equal hashes.
      var result = unknownFields.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + timestamp_clock_id.hashCode()
      result = result * 37 + (track_event?.hashCode() ?: 0)
      result = result * 37 + (track_descriptor?.hashCode() ?: 0)
      result = result * 37 + (trace_uuid?.hashCode() ?: 0)
      result = result * 37 + (trace_attributes?.hashCode() ?: 0)
      result = result * 37 + (compressed_packets?.hashCode() ?: 0)
      result = result * 37 + trusted_packet_sequence_id.hashCode()
      result = result * 37 + (interned_data?.hashCode() ?: 0)
      result = result * 37 + sequence_flags.hashCode()
      result = result * 37 + incremental_state_cleared.hashCode()
      result = result * 37 + (trace_packet_defaults?.hashCode() ?: 0)
      result = result * 37 + (previous_packet_dropped?.hashCode() ?: 0)
      return result
    }

    // The non-nullable scalar fields are always listed, and the nullable ones only when set. A
    // default packet prints as MutableTracePacket{timestamp=0, timestamp_clock_id=0,
    // trusted_packet_sequence_id=0, sequence_flags=0, incremental_state_cleared=false}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += "timestamp=$timestamp"
      result += "timestamp_clock_id=$timestamp_clock_id"
      if (track_event != null) result += "track_event=$track_event"
      if (track_descriptor != null) result += "track_descriptor=$track_descriptor"
      if (trace_uuid != null) result += "trace_uuid=$trace_uuid"
      if (trace_attributes != null) result += "trace_attributes=$trace_attributes"
      if (compressed_packets != null) result += "compressed_packets=$compressed_packets"
      result += "trusted_packet_sequence_id=$trusted_packet_sequence_id"
      if (interned_data != null) result += "interned_data=$interned_data"
      result += "sequence_flags=$sequence_flags"
      result += "incremental_state_cleared=$incremental_state_cleared"
      if (trace_packet_defaults != null) result += "trace_packet_defaults=$trace_packet_defaults"
      if (previous_packet_dropped != null) result += "previous_packet_dropped=$previous_packet_dropped"
      return result.joinToString(prefix = "MutableTracePacket{", separator = ", ", postfix = "}")
    }

    // Named values for the integers 0, 1 and 2. sequence_flags is stored as a plain Int, so
    // nothing in this class converts it to or from this enum.
    public enum class SequenceFlags(
        override val `value`: Int,
    ) : WireEnum {
        SEQ_UNSPECIFIED(0),
        SEQ_INCREMENTAL_STATE_CLEARED(1),
        SEQ_NEEDS_INCREMENTAL_STATE(2),
        ;

        public companion object {
            /**
             * Enum adapter for proto3, with SEQ_UNSPECIFIED as the identity value. It looks up
             * constants through fromValue below.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<SequenceFlags> = object : EnumAdapter<SequenceFlags>(
                SequenceFlags::class,
                Syntax.PROTO_3,
                SEQ_UNSPECIFIED
            ) {
                override fun fromValue(`value`: Int): SequenceFlags? = SequenceFlags.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): SequenceFlags? = when (value) {
                0 -> SEQ_UNSPECIFIED
                1 -> SEQ_INCREMENTAL_STATE_CLEARED
                2 -> SEQ_NEEDS_INCREMENTAL_STATE
                else -> null
            }
        }
    }

    public companion object {
        /**
         * Fixed identifier for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<MutableTracePacket> = object :
            ProtoAdapter<MutableTracePacket>(
            FieldEncoding.LENGTH_DELIMITED,
            MutableTracePacket::class,
            "type.googleapis.com/androidx.tracing.wire.protos.TracePacket",
            Syntax.PROTO_3,
            null,
            "perfetto_trace.proto"
        ) {
            // Adds the size of the unknown bytes to the size of each field that encode would
            // write, using the same skip conditions. The result must match the bytes encode
            // produces, because a parent message uses it as the length prefix. For example,
            // timestamp 1 at tag 8 costs 2 bytes: a key of 8<<3 = 64 fits one varint byte, and the
            // value 1 fits one more. Tag 126 as a message has a key of 126<<3|2 = 1010, which
            // takes two varint bytes. Null nested fields and a null previous_packet_dropped add 0
            // through encodedSizeWithTag.
            override fun encodedSize(`value`: MutableTracePacket): Int = value.unknownFields.size +
                (if (value.timestamp != 0L) ProtoAdapter.UINT64.encodedSizeWithTag(8, value.timestamp) else 0) +
                (if (value.timestamp_clock_id != 0) ProtoAdapter.UINT32.encodedSizeWithTag(58, value.timestamp_clock_id) else 0) +
                MutableTrackEvent.ADAPTER.encodedSizeWithTag(11, value.track_event) +
                MutableTrackDescriptor.ADAPTER.encodedSizeWithTag(60, value.track_descriptor) +
                MutableTraceUuid.ADAPTER.encodedSizeWithTag(89, value.trace_uuid) +
                MutableTraceAttributes.ADAPTER.encodedSizeWithTag(126, value.trace_attributes) +
                ProtoAdapter.BYTES.encodedSizeWithTag(50, value.compressed_packets) +
                (if (value.trusted_packet_sequence_id != 0) ProtoAdapter.UINT32.encodedSizeWithTag(10, value.trusted_packet_sequence_id) else 0) +
                (if (value.interned_data != null) MutableInternedData.ADAPTER.encodedSizeWithTag(12, value.interned_data) else 0) +
                (if (value.sequence_flags != 0) ProtoAdapter.UINT32.encodedSizeWithTag(13, value.sequence_flags) else 0) +
                (if (value.incremental_state_cleared != false) ProtoAdapter.BOOL.encodedSizeWithTag(41, value.incremental_state_cleared) else 0) +
                (if (value.trace_packet_defaults != null) MutableTracePacketDefaults.ADAPTER.encodedSizeWithTag(59, value.trace_packet_defaults) else 0) +
                ProtoAdapter.BOOL.encodedSizeWithTag(42, value.previous_packet_dropped)

            override fun encode(writer: ProtoWriter, `value`: MutableTracePacket) {
                // Scalars are checked against their proto3 defaults, so a timestamp of 0 writes
                // nothing and reads back as 0.
                if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.timestamp)
                if (value.timestamp_clock_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 58, value.timestamp_clock_id)
                if (value.trusted_packet_sequence_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.trusted_packet_sequence_id)
                if (value.interned_data != null) MutableInternedData.ADAPTER.encodeWithTag(writer, 12, value.interned_data)
                if (value.sequence_flags != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.sequence_flags)
                if (value.incremental_state_cleared != false) ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.incremental_state_cleared)
                if (value.trace_packet_defaults != null) MutableTracePacketDefaults.ADAPTER.encodeWithTag(writer, 59, value.trace_packet_defaults)
                // There is no null check here: encodeWithTag writes nothing for null but does
                // write false. This keeps the difference between unset and false.
                ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.previous_packet_dropped)
                // The oneof fields come after the plain fields. At most one of them is normally
                // non-null, and the null ones write nothing.
                MutableTrackEvent.ADAPTER.encodeWithTag(writer, 11, value.track_event)
                MutableTrackDescriptor.ADAPTER.encodeWithTag(writer, 60, value.track_descriptor)
                MutableTraceUuid.ADAPTER.encodeWithTag(writer, 89, value.trace_uuid)
                MutableTraceAttributes.ADAPTER.encodeWithTag(writer, 126, value.trace_attributes)
                ProtoAdapter.BYTES.encodeWithTag(writer, 50, value.compressed_packets)
                // Unknown fields are written last and unchanged, so tags this class does not know
                // survive a round trip.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds the output from the end toward the start, so these calls
            // run in exactly the reverse order of the forward encode and produce the same byte
            // sequence. Writing unknownFields first places them last in the output.
            override fun encode(writer: ReverseProtoWriter, `value`: MutableTracePacket) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 50, value.compressed_packets)
                MutableTraceAttributes.ADAPTER.encodeWithTag(writer, 126, value.trace_attributes)
                MutableTraceUuid.ADAPTER.encodeWithTag(writer, 89, value.trace_uuid)
                MutableTrackDescriptor.ADAPTER.encodeWithTag(writer, 60, value.track_descriptor)
                MutableTrackEvent.ADAPTER.encodeWithTag(writer, 11, value.track_event)
                ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.previous_packet_dropped)
                if (value.trace_packet_defaults != null) MutableTracePacketDefaults.ADAPTER.encodeWithTag(writer, 59, value.trace_packet_defaults)
                if (value.incremental_state_cleared != false) ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.incremental_state_cleared)
                if (value.sequence_flags != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.sequence_flags)
                if (value.interned_data != null) MutableInternedData.ADAPTER.encodeWithTag(writer, 12, value.interned_data)
                if (value.trusted_packet_sequence_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.trusted_packet_sequence_id)
                if (value.timestamp_clock_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 58, value.timestamp_clock_id)
                // Written last here, so timestamp ends up first in the output, just as in the
                // forward encode.
                if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.timestamp)
            }

            // Every local starts at the value an absent tag means: 0, false or null. A packet with
            // none of the tags decodes to a default instance.
            override fun decode(reader: ProtoReader): MutableTracePacket {
                var timestamp: Long = 0L
                var timestamp_clock_id: Int = 0
                var track_event: MutableTrackEvent? = null
                var track_descriptor: MutableTrackDescriptor? = null
                var trace_uuid: MutableTraceUuid? = null
                var trace_attributes: MutableTraceAttributes? = null
                var compressed_packets: ByteString? = null
                var trusted_packet_sequence_id: Int = 0
                var interned_data: MutableInternedData? = null
                var sequence_flags: Int = 0
                var incremental_state_cleared: Boolean = false
                var trace_packet_defaults: MutableTracePacketDefaults? = null
                var previous_packet_dropped: Boolean? = null
                // forEachTag reads tags until the end of this message and returns the bytes that
                // readUnknownField stored. If a tag appears more than once, each read overwrites
                // the local, so the last value wins, and a nested message is replaced rather than
                // merged.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    8 -> timestamp = ProtoAdapter.UINT64.decode(reader)
                    58 -> timestamp_clock_id = ProtoAdapter.UINT32.decode(reader)
                    11 -> track_event = MutableTrackEvent.ADAPTER.decode(reader)
                    60 -> track_descriptor = MutableTrackDescriptor.ADAPTER.decode(reader)
                    89 -> trace_uuid = MutableTraceUuid.ADAPTER.decode(reader)
                    126 -> trace_attributes = MutableTraceAttributes.ADAPTER.decode(reader)
                    50 -> compressed_packets = ProtoAdapter.BYTES.decode(reader)
                    10 -> trusted_packet_sequence_id = ProtoAdapter.UINT32.decode(reader)
                    12 -> interned_data = MutableInternedData.ADAPTER.decode(reader)
                    13 -> sequence_flags = ProtoAdapter.UINT32.decode(reader)
                    41 -> incremental_state_cleared = ProtoAdapter.BOOL.decode(reader)
                    59 -> trace_packet_defaults = MutableTracePacketDefaults.ADAPTER.decode(reader)
                    42 -> previous_packet_dropped = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                // Building the packet runs the init check, so decoded input with more than one
                // oneof tag fails here instead of returning a packet.
                return MutableTracePacket(
                  timestamp = timestamp,
                  timestamp_clock_id = timestamp_clock_id,
                  track_event = track_event,
                  track_descriptor = track_descriptor,
                  trace_uuid = trace_uuid,
                  trace_attributes = trace_attributes,
                  compressed_packets = compressed_packets,
                  trusted_packet_sequence_id = trusted_packet_sequence_id,
                  interned_data = interned_data,
                  sequence_flags = sequence_flags,
                  incremental_state_cleared = incremental_state_cleared,
                  trace_packet_defaults = trace_packet_defaults,
                  previous_packet_dropped = previous_packet_dropped,
                  unknownFields = unknownFields
                )
            }

            // Always throws. This adapter does not redact mutable packets.
            override fun redact(`value`: MutableTracePacket): MutableTracePacket = throw UnsupportedOperationException("redact() is unsupported for mutable message types")
        }
    }
}
