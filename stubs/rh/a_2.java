/*
 * Stand-in for a 2D-barcode library's Galois field under its obfuscated name (QR encoding helper,
 * not served): GF(size) built from a primitive polynomial. a is the table of powers of the
 * generator, g the generator base of the code, c the zero polynomial; b is the inverse, c the
 * product of two elements, and a(degree, coefficient) the monomial coefficient * x^degree.
 */
package rh;

public final class a_2 {
    public final int[] a;
    public final int[] logTable;
    public final b_2 c;
    public final b_2 one;
    public final int size;
    public final int primitive;
    public final int g;

    public a_2(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.g = generatorBase;
        this.a = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            a[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[a[i]] = i;
        }
        this.c = new b_2(this, new int[]{0});
        this.one = new b_2(this, new int[]{1});
    }

    /** coefficient * x^degree. */
    public b_2 a(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return c;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new b_2(this, coefficients);
    }

    /** The multiplicative inverse of value. */
    public int b(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        return a[size - logTable[value] - 1];
    }

    /** The product of two field elements. */
    public int c(int left, int right) {
        if (left == 0 || right == 0) {
            return 0;
        }
        return a[(logTable[left] + logTable[right]) % (size - 1)];
    }
}
