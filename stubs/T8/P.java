// Stand-in for kotlin-reflect's protobuf WireFormat.FieldType under its shrunk name: the field types the extensions declare.
package T8;

public enum P {
    INT32,
    MESSAGE
}
