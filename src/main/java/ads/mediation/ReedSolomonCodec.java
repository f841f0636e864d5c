/*
 * Two untyped fields take different roles depending on the constructor, and each method casts them
 * back to what its constructor stored, so calling a method on an instance built another way
 * throws. A field plus cached generators drive getGenerator and decode, which appends a division
 * remainder as check words. Kind 5 gives two TreeMaps of nodes for evaluateAll. A holder and a
 * callback serve e, which logs and forwards load failures, while a registry and a name list serve
 * zza.
 */
package ads.mediation;

import android.os.RemoteException;

import be.n_2;
import be.o_2;
import be.x7_2;

import ga.w_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import lc.c1_2;

import pd.dy;
import pd.jq0;
import pd.m6_2;
import pd.oi0;
import pd.rx;
import pd.v00;

import tf.w0_2;
import tf.y0_2;
import tf.z0_2;

/** Implements Reed-Solomon encoder. */
public final class ReedSolomonCodec implements b_2, m6_2, nc.d_2, y0_2 {
  /** Holds a different value depending on the constructor used. */
  public Object first;
  /** Holds a different value depending on the constructor used. */
  public Object second;

  public ReedSolomonCodec(int kind) {
    if (kind != 5) {
      return;
    }
    this.first = new TreeMap<>();
    this.second = new TreeMap<>();
  }

  public ReedSolomonCodec(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  /**
   * The order is crossed: the holder goes into second and the callback into first, as e expects.
   */
  public ReedSolomonCodec(dy adapterHolder, rx callback) {
    this.second = adapterHolder;
    this.first = callback;
  }

  /**
   * Seeds degree 0 with the polynomial {1}, so the list is never empty and getGenerator can always
   * read its last entry.
   */
  public ReedSolomonCodec(rh.a_2 field) {
    this.first = field;
    List generators = new ArrayList<>();
    this.second = generators;
    generators.add(new rh.b_2(field, new int[]{1}));
  }

  /** Returns the generator polynomial of the given degree, building and caching missing ones. */
  public rh.b_2 getGenerator(int degree) {
    List generators = (List) this.second;
    // Only missing degrees are built. Each one comes from calling g on the previous entry with {1,
    // field.a[size - 1 + field.g]} and is then appended, so index always equals degree. Asking for
    // degree 3 with only the seed cached builds indices 1, 2 and 3.
    if (degree >= generators.size()) {
      rh.b_2 lastGenerator = (rh.b_2) generators.get(generators.size() - 1);
      for (int size = generators.size(); size <= degree; size++) {
        rh.a_2 field = (rh.a_2) this.first;
        int[] coefficients = new int[2];
        coefficients[0] = 1;
        coefficients[1] = field.a[size - 1 + field.g];
        lastGenerator = lastGenerator.g(new rh.b_2(field, coefficients));
        generators.add(lastGenerator);
      }
    }
    return (rh.b_2) generators.get(degree);
  }

  /**
   * Computes the Reed-Solomon error correction code words and writes them after the data.
   *
   * @param data data and error correction code words
   * @param ecCount number of error correction code words
   */
  public void decode(int[] data, int ecCount) {
    if (ecCount == 0) {
      throw new IllegalArgumentException("No error correction bytes");
    }
    // With length 10 and ecCount 4, dataCount is 6: six message entries stay and the last four are
    // overwritten. A length not above ecCount is rejected.
    int dataCount = data.length - ecCount;
    if (dataCount <= 0) {
      throw new IllegalArgumentException("No data bytes provided");
    }
    rh.b_2 generator = getGenerator(ecCount);
    int[] dataCoefficients = new int[dataCount];
    System.arraycopy(data, 0, dataCoefficients, 0, dataCount);
    rh.b_2 info = new rh.b_2((rh.a_2) this.first, dataCoefficients).h(ecCount, 1);
    if (!info.a.equals(generator.a)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }
    if (generator.e()) {
      throw new IllegalArgumentException("Divide by 0");
    }
    // Polynomial long division of the shifted data by the generator.
    rh.b_2 quotient = info.a.c;
    int leadingCoefficient = generator.c(generator.d());
    int inverseLeading = info.a.b(leadingCoefficient);
    rh.b_2 remainder;
    rh.b_2 term;
    // Each pass scales the generator by the remainder's leading coefficient times inverseLeading
    // and shifts it by the degree gap. It then combines the result into the remainder with a,
    // until the remainder's degree falls below the generator's or the remainder is zero.
    for (remainder = info; remainder.d() >= generator.d() && !remainder.e(); remainder = remainder.a(term)) {
      int degreeDifference = remainder.d() - generator.d();
      int scale = info.a.c(remainder.c(remainder.d()), inverseLeading);
      term = generator.h(degreeDifference, scale);
      quotient = quotient.a(info.a.a(degreeDifference, scale));
    }
    rh.b_2[] results = {quotient, remainder};
    int[] coefficients = results[1].b;
    // A remainder whose leading coefficients vanished is shorter than ecCount, so zeros come
    // first. With ecCount 4 and three coefficients, data[dataCount] is 0 and the three
    // coefficients land after it.
    int padding = ecCount - coefficients.length;
    for (int index = 0; index < padding; index++) {
      data[dataCount + index] = 0;
    }
    System.arraycopy(coefficients, 0, data, dataCount + padding, coefficients.length);
  }

  /**
   * Runs the nodes of the first map, restoring the state's copy when one returns 2 or -1,
   * then runs the nodes of the second map.
   */
  public void evaluateAll(w_2 context, v00 state) {
    x7_2 wrapper = new x7_2(state);
    for (Integer key : (Set<Integer>) ((TreeMap) this.first).keySet()) {
      // Each first-map node gets a fresh snapshot. A result of 2 or -1, including any non-h_2
      // result, discards that node's changes to state.c. Second-map nodes always keep theirs, and
      // their results are ignored.
      be.b_2 saved = state.c.clone();
      int result = evaluate(context, (n_2) ((TreeMap) this.first).get(key), wrapper);
      if (result != 2 && result != -1) {
        continue;
      }
      state.c = saved;
    }
    for (Integer key : (Set<Integer>) ((TreeMap) this.second).keySet()) {
      evaluate(context, (n_2) ((TreeMap) this.second).get(key), wrapper);
    }
  }

  @Override
  public void e(fc.a_2 error) {
    try {
      String canonicalName = ((dy) this.second).a.getClass().getCanonicalName();
      int code = error.a;
      String message = error.b;
      String domain = error.c;
      int capacity = String.valueOf(canonicalName).length() + 85 + String.valueOf(message).length()
          + String.valueOf(domain).length();
      // The three callback calls run in order, and a RemoteException from one skips the rest.
      c1_2.c(new StringBuilder(capacity).append(canonicalName).append("failed to load mediation ad: ErrorCode = ")
          .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
      ((rx) this.first).P3(error.a());
      ((rx) this.first).B4(error.a, error.b);
      ((rx) this.first).h0(error.a);
    } catch (RemoteException e) {
      // The remote call failed; it is logged.
      jq0 logger = c1_2.a;
      c1_2.c("Remote callback failed while reporting mediation ad load failure: " + e);
    }
  }

  @Override
  public Object zza() {
    z0_2 registry = (z0_2) this.first;
    List names = (List) this.second;
    HashMap map = new HashMap<>();
    for (w0_2 entry : registry.e.values()) {
      String name = entry.c.a;
      if (names.contains(name)) {
        w0_2 existing = (w0_2) map.get(name);
        // A missing entry counts as -1, so for two entries named x with a values 3 and 5, the 5
        // one wins. An entry whose a is -1 or less is never stored.
        if ((existing == null ? -1 : existing.a) < entry.a) {
          map.put(name, entry);
        }
      }
    }
    return map;
  }

  /** Runs {@code node} with {@code argument}; returns the result as an int, or -1 for other result types. */
  public static final int evaluate(w_2 context, n_2 node, o_2 argument) {
    o_2 result = node.a(context, Collections.singletonList(argument));
    if (result instanceof be.h_2) {
      return a1.b_2.Q(result.zzh());
    }
    return -1;
  }

  @Override
  public void zza(Object target) {
    // Only casts, so a non-oi0 argument throws ClassCastException.
    oi0 value = (oi0) target;
  }
}
