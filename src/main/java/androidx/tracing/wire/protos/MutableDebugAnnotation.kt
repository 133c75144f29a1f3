/*
 * Holds one trace debug annotation as a mutable Wire protobuf message, together with the adapter
 * that sizes, writes and reads it. A name is carried either as an interned id or as a string, and
 * at most one typed value is set; dict_entries and array_values nest further annotations, so one
 * instance can be the root of a tree. ADAPTER handles those nested lists by calling itself, both
 * when encoding and when decoding. The one-of limits are checked only when an instance is
 * constructed, and both newBuilder and redact throw instead of returning a copy.
 */
package androidx.tracing.wire.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every property is a var, so a caller can change an instance after it is built; the init checks
 * do not run again when a property is reassigned. The uint64 fields are stored in a signed Long,
 * so a wire value above Long.MAX_VALUE reads back as negative.
 */
internal class MutableDebugAnnotation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "nameIid",
    oneofName = "name_field",
    schemaIndex = 0,
  )
  var name_iid: kotlin.Long? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "name_field",
    schemaIndex = 1,
  )
  var name: kotlin.String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "boolValue",
    oneofName = "value",
    schemaIndex = 2,
  )
  var bool_value: kotlin.Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "uintValue",
    oneofName = "value",
    schemaIndex = 3,
  )
  var uint_value: kotlin.Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "intValue",
    oneofName = "value",
    schemaIndex = 4,
  )
  var int_value: kotlin.Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    jsonName = "doubleValue",
    oneofName = "value",
    schemaIndex = 5,
  )
  var double_value: kotlin.Double? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "stringValue",
    oneofName = "value",
    schemaIndex = 6,
  )
  var string_value: kotlin.String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "stringValueIid",
    oneofName = "value",
    schemaIndex = 7,
  )
  var string_value_iid: kotlin.Long? = null,
  @field:WireField(
    tag = 11,
    adapter = "androidx.tracing.wire.protos.MutableDebugAnnotation#ADAPTER",
    jsonName = "dictEntries",
    label = WireField.Label.REPEATED,
    schemaIndex = 8,
  )
  var dict_entries: List<MutableDebugAnnotation> = emptyList(),
  @field:WireField(
    tag = 12,
    adapter = "androidx.tracing.wire.protos.MutableDebugAnnotation#ADAPTER",
    jsonName = "arrayValues",
    label = WireField.Label.REPEATED,
    schemaIndex = 9,
  )
  var array_values: List<MutableDebugAnnotation> = emptyList(),
  override var unknownFields: ByteString = ByteString.EMPTY,
) : Message<MutableDebugAnnotation, Nothing>(ADAPTER, unknownFields) {
  init {
    // Rejects setting both name_iid and name with IllegalArgumentException; leaving both null is
    // allowed.
    require(countNonNull(name_iid, name) <= 1) {
      "At most one of name_iid, name may be non-null"
    }
    // Applies the same limit to the value one-of; an annotation whose only content is its nested
    // lists passes with all six fields null.
    require(
        countNonNull(
          bool_value,
          uint_value,
          int_value,
          double_value,
          string_value,
          string_value_iid,
        ) <= 1
      ) {
        "At most one of bool_value, uint_value, int_value, double_value, string_value, string_value_iid may be non-null"
      }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers and always throws, so changes are made by assigning properties
  // directly.
  override fun newBuilder(): Nothing =
    throw UnsupportedOperationException("newBuilder() is unsupported for mutable message types")

  // Compares unknownFields first and then every property; the two lists are compared element by
  // element, which recurses through nested annotations.
  override fun equals(other: Any?): kotlin.Boolean {
    if (other === this) return true
    if (other !is MutableDebugAnnotation) return false
    if (unknownFields != other.unknownFields) return false
    if (name_iid != other.name_iid) return false
    if (name != other.name) return false
    if (bool_value != other.bool_value) return false
    if (uint_value != other.uint_value) return false
    if (int_value != other.int_value) return false
    if (double_value != other.double_value) return false
    if (string_value != other.string_value) return false
    if (string_value_iid != other.string_value_iid) return false
    if (dict_entries != other.dict_entries) return false
    if (array_values != other.array_values) return false
    return true
  }

  // Each step multiplies by 37 and adds the next hash, wrapping on Int overflow; a null property
  // adds 0. Because the properties are mutable, the hash changes when any of them does.
  override fun hashCode(): kotlin.Int {
    var result = unknownFields.hashCode()
    result = result * 37 + name_iid.hashCode()
    result = result * 37 + name.hashCode()
    result = result * 37 + bool_value.hashCode()
    result = result * 37 + uint_value.hashCode()
    result = result * 37 + int_value.hashCode()
    result = result * 37 + double_value.hashCode()
    result = result * 37 + string_value.hashCode()
    result = result * 37 + string_value_iid.hashCode()
    result = result * 37 + dict_entries.hashCode()
    result = result * 37 + array_values.hashCode()
    return result
  }

  // Lists only the non-null scalars and non-empty lists, in declaration order; for example,
  // name_iid=3 and int_value=-1 give "MutableDebugAnnotation{name_iid=3, int_value=-1}", and an
  // empty instance gives "MutableDebugAnnotation{}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name_iid != null) result += """name_iid=$name_iid"""
    // The !! is needed because name is a mutable var, so the null check above does not smart-cast
    // it; the string is passed through sanitize before it is printed.
    if (name != null) result += """name=${sanitize(name!!)}"""
    if (bool_value != null) result += """bool_value=$bool_value"""
    if (uint_value != null) result += """uint_value=$uint_value"""
    if (int_value != null) result += """int_value=$int_value"""
    if (double_value != null) result += """double_value=$double_value"""
    if (string_value != null) result += """string_value=${sanitize(string_value!!)}"""
    if (string_value_iid != null) result += """string_value_iid=$string_value_iid"""
    // Nested entries are printed through their own toString, so a deep tree produces a long
    // string.
    if (dict_entries.isNotEmpty()) result += """dict_entries=$dict_entries"""
    if (array_values.isNotEmpty()) result += """array_values=$array_values"""
    return result.joinToString(prefix = "MutableDebugAnnotation{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MutableDebugAnnotation> =
      object :
        ProtoAdapter<MutableDebugAnnotation>(
          FieldEncoding.LENGTH_DELIMITED,
          MutableDebugAnnotation::class,
          "type.googleapis.com/androidx.tracing.wire.protos.DebugAnnotation",
          Syntax.PROTO_3,
          null,
          "perfetto_trace.proto",
        ) {
        // A null scalar adds 0 to the total, and an empty list adds 0 as well. Each nested entry
        // is counted with its tag and length prefix, which recurses through the whole tree.
        override fun encodedSize(value: MutableDebugAnnotation): kotlin.Int =
          value.unknownFields.size +
            ProtoAdapter.UINT64.encodedSizeWithTag(1, value.name_iid) +
            ProtoAdapter.STRING.encodedSizeWithTag(10, value.name) +
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.bool_value) +
            ProtoAdapter.UINT64.encodedSizeWithTag(3, value.uint_value) +
            ProtoAdapter.INT64.encodedSizeWithTag(4, value.int_value) +
            ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.double_value) +
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.string_value) +
            ProtoAdapter.UINT64.encodedSizeWithTag(17, value.string_value_iid) +
            ADAPTER.asRepeated().encodedSizeWithTag(11, value.dict_entries) +
            ADAPTER.asRepeated().encodedSizeWithTag(12, value.array_values)

        // Writes the tags 11 and 12 lists first, then the scalar fields, then unknownFields; null
        // scalars are skipped.
        override fun encode(writer: ProtoWriter, value: MutableDebugAnnotation) {
          ADAPTER.asRepeated().encodeWithTag(writer, 11, value.dict_entries)
          ADAPTER.asRepeated().encodeWithTag(writer, 12, value.array_values)
          ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.name_iid)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.name)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.bool_value)
          ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.uint_value)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.int_value)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.double_value)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.string_value)
          ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.string_value_iid)
          writer.writeBytes(value.unknownFields)
        }

        // Writes the same fields in exactly the reverse order, because ReverseProtoWriter builds
        // its output back to front; the bytes then come out in the same order as the forward
        // encoder produces. Any change of order in one encoder must be mirrored in the other.
        override fun encode(writer: ReverseProtoWriter, value: MutableDebugAnnotation) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.string_value_iid)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.string_value)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.double_value)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.int_value)
          ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.uint_value)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.bool_value)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.name)
          ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.name_iid)
          ADAPTER.asRepeated().encodeWithTag(writer, 12, value.array_values)
          ADAPTER.asRepeated().encodeWithTag(writer, 11, value.dict_entries)
        }

        // Each tag 11 or 12 appends a new element, so repeated tags build up a list. A repeated
        // scalar tag overwrites the earlier value, so the last one on the wire wins.
        override fun decode(reader: ProtoReader): MutableDebugAnnotation {
          val dict_entries = mutableListOf<MutableDebugAnnotation>()
          val array_values = mutableListOf<MutableDebugAnnotation>()
          var name_iid: kotlin.Long? = null
          var name: kotlin.String? = null
          var bool_value: kotlin.Boolean? = null
          var uint_value: kotlin.Long? = null
          var int_value: kotlin.Long? = null
          var double_value: kotlin.Double? = null
          var string_value: kotlin.String? = null
          var string_value_iid: kotlin.Long? = null
          // forEachTag returns the bytes of every field passed to readUnknownField, and these
          // become unknownFields so that re-encoding keeps them.
          val unknownFields =
            reader.forEachTag { tag ->
              when (tag) {
                1 -> name_iid = ProtoAdapter.UINT64.decode(reader)
                10 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> bool_value = ProtoAdapter.BOOL.decode(reader)
                3 -> uint_value = ProtoAdapter.UINT64.decode(reader)
                4 -> int_value = ProtoAdapter.INT64.decode(reader)
                5 -> double_value = ProtoAdapter.DOUBLE.decode(reader)
                6 -> string_value = ProtoAdapter.STRING.decode(reader)
                17 -> string_value_iid = ProtoAdapter.UINT64.decode(reader)
                // Decodes the nested message by calling this adapter recursively, so the depth of
                // a tree is limited only by the input.
                11 -> dict_entries.add(ADAPTER.decode(reader))
                12 -> array_values.add(ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
          // Every decoded field is passed to the constructor, so input that sets two members of
          // one one-of, for example tags 2 and 6, throws IllegalArgumentException from init
          // instead of returning a message.
          return MutableDebugAnnotation(
            name_iid = name_iid,
            name = name,
            bool_value = bool_value,
            uint_value = uint_value,
            int_value = int_value,
            double_value = double_value,
            string_value = string_value,
            string_value_iid = string_value_iid,
            dict_entries = dict_entries,
            array_values = array_values,
            unknownFields = unknownFields,
          )
        }

        // Always throws, so this message type cannot be passed to anything that calls redact.
        override fun redact(value: MutableDebugAnnotation): MutableDebugAnnotation =
          throw UnsupportedOperationException("redact() is unsupported for mutable message types")
      }

    /**
     * Fixes the serialization version id at 0 for this class.
     */
    private const val serialVersionUID: kotlin.Long = 0L
  }
}
