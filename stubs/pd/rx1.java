/*
 * Stand-in for an ad SDK's embedded KeyData message under its obfuscated name (ad SDK, not
 * served): type name, value and key material kind. y starts a builder; B, C and E set the fields.
 */
package pd;

public class rx1 {
    public String typeUrl = "";
    public e02 value = new e02(new byte[0]);
    public int keyMaterialType;

    public static a12 y() {
        return new a12();
    }

    public static void B(rx1 message, String typeUrl) {
        message.typeUrl = typeUrl;
    }

    public static void C(rx1 message, e02 value) {
        message.value = value;
    }

    public static void E(rx1 message, int keyMaterialType) {
        message.keyMaterialType = keyMaterialType;
    }

    rx1 copy() {
        rx1 copy = new rx1();
        copy.typeUrl = typeUrl;
        copy.value = value;
        copy.keyMaterialType = keyMaterialType;
        return copy;
    }
}
