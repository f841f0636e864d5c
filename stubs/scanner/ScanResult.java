/*
 * Stand-in for the QR code scanner library's decode result under a renamed name: the text read from
 * the code.
 */
package scanner;

public class ScanResult {
    public final String value;

    public ScanResult(String value) {
        this.value = value;
    }
}
