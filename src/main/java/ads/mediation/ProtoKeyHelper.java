/*
 * Two untyped fields, keyManager and value, take roles set by the constructor, and each method
 * assumes one of them. From a TypedArray it composes two yk.c_2 groups from attribute values, and
 * from a map it serves a lazily frozen copy. From a format list, configureCaptions creates
 * closed-caption tracks that fillTracks uses afterwards. Wrapping an is1 with a primitive class,
 * it parses keys, builds primitives and assembles rx1 key data, each parse going through a fresh
 * jb0 from newRegistry.
 */
package ads.mediation;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pd.a12;
import pd.b3_2;
import pd.b6_2;
import pd.c3_2;
import pd.ch1;
import pd.d7_2;
import pd.e02;
import pd.fb2;
import pd.i01;
import pd.is1;
import pd.j22;
import pd.jb0;
import pd.m6_2;
import pd.oi0;
import pd.p12;
import pd.rx1;
import pd.t1_2;
import pd.tf2;
import pd.u1_2;
import pd.ub2;

import yk.i_2;

public class ProtoKeyHelper implements e_2, m6_2, ch1 {
    public Object value;
    public Object keyManager;
    public ProtoKeyHelper(Object keyManager, Object value) {
        this.keyManager = keyManager;
        this.value = value;
    }

    /**
     * Each group adds one part per present attribute, in the order of these checks, and the
     * boolean flags default to false. A group with no parts falls back to a bare yk.f_2.
     */
    public ProtoKeyHelper(TypedArray attributes) {
        ArrayList parts = new ArrayList(3);
        if (attributes.hasValue(34)) {
            parts.add(yk.d_2.e(attributes.getInteger(34, 0)));
        }

        if (attributes.hasValue(31)) {
            parts.add(yk.d_2.c(attributes.getInteger(31, 0)));
        }

        if (attributes.hasValue(33)) {
            parts.add(yk.d_2.d(attributes.getInteger(33, 0)));
        }

        if (attributes.hasValue(30)) {
            parts.add(yk.d_2.b(attributes.getInteger(30, 0)));
        }

        int number;
        if (attributes.hasValue(32)) {
            number = attributes.getInteger(32, 0);
            parts.add(yk.d_2.g(new i_2(number)));
        }

        if (attributes.hasValue(29)) {
            number = attributes.getInteger(29, 0);
            parts.add(yk.d_2.g(new yk.h_2(number)));
        }

        if (attributes.hasValue(27)) {
            // The string attribute is turned into a float through yk.a_2.c(...).d() and paired
            // with 0 as the second value.
            float firstSize = yk.a_2.c(attributes.getString(27)).d();
            parts.add(yk.d_2.g(new yk.e_2(firstSize, 0.0F)));
        }

        if (attributes.getBoolean(35, false)) {
            parts.add(new yk.g_2());
        }

        if (attributes.getBoolean(28, false)) {
            parts.add(new yk.f_2());
        }

        this.keyManager = !parts.isEmpty() ? yk.d_2.a((yk.c_2[])parts.toArray(new yk.c_2[0])) : new yk.f_2();
        // The second group repeats the same steps with the indices 49 to 57 and fills value.
        parts = new ArrayList(3);
        if (attributes.hasValue(56)) {
            parts.add(yk.d_2.e(attributes.getInteger(56, 0)));
        }

        if (attributes.hasValue(53)) {
            parts.add(yk.d_2.c(attributes.getInteger(53, 0)));
        }

        if (attributes.hasValue(55)) {
            parts.add(yk.d_2.d(attributes.getInteger(55, 0)));
        }

        if (attributes.hasValue(52)) {
            parts.add(yk.d_2.b(attributes.getInteger(52, 0)));
        }

        if (attributes.hasValue(54)) {
            number = attributes.getInteger(54, 0);
            parts.add(yk.d_2.g(new i_2(number)));
        }

        if (attributes.hasValue(51)) {
            number = attributes.getInteger(51, 0);
            parts.add(yk.d_2.g(new yk.h_2(number)));
        }

        if (attributes.hasValue(49)) {
            float secondSize = yk.a_2.c(attributes.getString(49)).d();
            parts.add(yk.d_2.g(new yk.e_2(secondSize, 0.0F)));
        }

        if (attributes.getBoolean(57, false)) {
            parts.add(new yk.g_2());
        }

        if (attributes.getBoolean(50, false)) {
            parts.add(new yk.f_2());
        }

        this.value = !parts.isEmpty() ? yk.d_2.a((yk.c_2[])parts.toArray(new yk.c_2[0])) : new yk.f_2();
    }

    public synchronized Map getCachedMap() {
        // Synchronized, so the copy is made once, and later changes to the keyManager map are not
        // seen. keyManager must be a Map, as the int constructor with a kind other than 6
        // provides.
        if (this.value == null) {
            this.value = Collections.unmodifiableMap(new HashMap((Map) this.keyManager));
        }

        return (Map)this.value;
    }

    public void fillTracks(long time, d7_2 data) {
        // value must hold the tracks that configureCaptions created, so that method has to run
        // first.
        a1.b_2.M(time, data, (ub2[])this.value);
    }

    public void configureCaptions(fb2 output, tf2 trackIds) {
        for (int index = 0; index < ((ub2[])this.value).length; ++index) {
            // For each format, trackIds.a() runs before b() supplies the id for output.m. The new
            // track is stored at its format's index.
            trackIds.a();
            ub2 track = output.m(trackIds.b(), 3);
            c3_2 format = (c3_2) ((List)this.keyManager).get(index);
            String mimeType = format.k;
            // Only the two CEA caption MIME types count as supported, and the result goes to
            // b6_2.d with the message.
            boolean supported = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            String mimeText = String.valueOf(mimeType);
            b6_2.d(supported, mimeText.length() != 0 ? "Invalid closed caption mime type provided: ".concat(mimeText) : new String("Invalid closed caption mime type provided: "));
            String id = format.a;
            // A format without an id takes one from trackIds.c().
            if (id == null) {
                id = trackIds.c();
            }

            b3_2 builder = new b3_2();
            builder.a = id;
            builder.j = mimeType;
            builder.d = format.d;
            builder.c = format.c;
            builder.B = format.C;
            builder.l = format.m;
            track.a(new c3_2(builder));
            ((ub2[])this.value)[index] = track;
        }
    }

    public j22 parseKey(e02 data) {
        try {
            // A p12 from parsing becomes a GeneralSecurityException naming the proto class.
            // rethrowUnchecked then lets it leave unwrapped, although the method declares no
            // checked exception.
            try {
                return this.newRegistry().p(data);
            } catch (p12 parseError) {
                String name = ((Class) ((is1) ProtoKeyHelper.this.keyManager).f().a).getName();
                throw new GeneralSecurityException(name.length() != 0 ? "Failures parsing proto of type ".concat(name) : new String("Failures parsing proto of type "), parseError);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public Object createPrimitive(j22 key) {
        try {
            // Void passes the is1 constructor but is refused here. c runs on the key before d, so
            // anything c throws stops creation.
            if (Void.class.equals((Class) this.value)) {
                throw new GeneralSecurityException("Cannot create a primitive for Void");
            } else {
                ((is1) this.keyManager).c(key);
                return ((is1) this.keyManager).d(key, (Class) ProtoKeyHelper.this.value);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public rx1 createKeyData(e02 data) throws GeneralSecurityException {
        try {
            j22 key = this.newRegistry().p(data);
            a12 builder = rx1.y();
            String keyTypeName = ((is1) ProtoKeyHelper.this.keyManager).a();
            // Copy the message before its first change.
            if (builder.c) {
                builder.g();
                builder.c = false;
            }
            rx1.B(builder.b, keyTypeName);
            e02 keyValue = key.u();
            // The check repeats before each setter, and once cleared it does nothing unless c is
            // set again.
            if (builder.c) {
                builder.g();
                builder.c = false;
            }
            rx1.C(builder.b, keyValue);
            int keyKind = ((is1) this.keyManager).g();
            if (builder.c) {
                builder.g();
                builder.c = false;
            }
            rx1.E(builder.b, keyKind);
            return builder.i();
        } catch (p12 parseError) {
            throw new GeneralSecurityException("Unexpected proto", parseError);
        }
    }

    public jb0 newRegistry() {
        // Each call builds a new jb0, so parseKey and createKeyData share no parser instance.
        return new jb0(((is1) ProtoKeyHelper.this.keyManager).f(), 4);
    }

    public ProtoKeyHelper(Context context, Handler handler, u1_2 listener) {
        this.keyManager = context.getApplicationContext();
        // keyManager is set first, so t1_2 already sees the application context through the this
        // it receives.
        this.value = new t1_2(this, handler, listener);
    }

    public ProtoKeyHelper(int kind) {
        // Kind 6 leaves both fields null, while any other kind gives an empty map for
        // getCachedMap.
        if (kind != 6) {
            this.keyManager = new HashMap<>();
            return;
        }
    }

    public ProtoKeyHelper(List formats) {
        this.keyManager = formats;
        // One slot per format, each null until configureCaptions fills it.
        this.value = new ub2[formats.size()];
    }

    public ProtoKeyHelper(is1 manager, Class primitiveClass) {
        // The class must be one that manager.e() lists, or Void; any other class fails
        // construction with IllegalArgumentException.
        if (!manager.e().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", manager.toString(), primitiveClass.getName()));
        } else {
            this.keyManager = manager;
            this.value = primitiveClass;
        }
    }

    @Override
    public Object zza_3(Object database) {
        // value must hold the name string, as the two-argument constructor can supply.
        String name = (String) this.value;
        i01.d((SQLiteDatabase) database, name);
        return null;
    }

    @Override
    public void zza(Object target) {
        // Only casts, so a non-oi0 argument throws ClassCastException.
        oi0 checked = (oi0) target;
    }

    /** Throws {@code thrown} without declaring it as a checked exception. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so thrown leaves unchanged. The method never
        // returns; its return type only lets callers write throw.
        throw (T) thrown;
    }

}
