/*
 * Stand-in for ExoPlayer's AnalyticsListener under its obfuscated name: a real AnalyticsListener
 * (so a player takes it through addAnalyticsListener) that also declares the obfuscated callbacks,
 * each a no-op by default, with its EventTime (a_2) and Events (b_2) types.
 */
package app.dispatch;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import java.util.List;

import cc.w_2;
import jb.n_2;
import playback.h1_2;
import playback.k1_2;
import playback.l1_2;
import playback.t0_2;
import playback.x0_2;

/**
 * A player that takes this listener through addAnalyticsListener calls AnalyticsListener's own
 * callbacks. This interface overrides none of them, so a player reaches none of the short-named
 * callbacks below that way. In ExoPlayer, by contrast, the listener's callbacks are exactly what
 * the player calls.
 */
public interface w0_2 extends AnalyticsListener, PlaybackEventListener {

    /** AnalyticsListener.EventTime. */
    final class a_2 extends PlaybackEventListener.EventTime {
        public a_2(AnalyticsListener.EventTime real) {
            super(real);
        }
    }

    /** AnalyticsListener.Events. */
    final class b_2 {
        /**
         * Unlike AnalyticsListener.Events, this holds nothing of its own. Its event flags and
         * their times are reached only through real.
         */
        public final AnalyticsListener.Events real;

        public b_2(AnalyticsListener.Events real) {
            this.real = real;
        }
    }

    default void A(w0_2.a_2 eventTime, int value) {
    }

    default void B(w0_2.a_2 eventTime, Exception error) {
    }

    default void B0(w0_2.a_2 eventTime, long value) {
    }

    default void C(w0_2.a_2 eventTime, int value, long time) {
    }

    default void C0(w0_2.a_2 eventTime, int value) {
    }

    default void D(w0_2.a_2 eventTime, l1_2.f_2 oldPosition, l1_2.f_2 newPosition, int reason) {
    }

    default void D0(w0_2.a_2 eventTime, Format format, oa.g_2 evaluation) {
    }

    default void E(w0_2.a_2 eventTime, boolean flag) {
    }

    default void E0(w0_2.a_2 eventTime, Format format) {
    }

    default void F(w0_2.a_2 eventTime) {
    }

    default void F0(w0_2.a_2 eventTime, jb.j_2 loadInfo, n_2 mediaLoadData) {
    }

    default void G(w0_2.a_2 eventTime) {
    }

    default void H(w0_2.a_2 eventTime, Exception error) {
    }

    default void I(w0_2.a_2 eventTime, oa.d_2 counters) {
    }

    default void J(w0_2.a_2 eventTime, Object output, long time) {
    }

    default void K(w0_2.a_2 eventTime, boolean flag) {
    }

    default void L(w0_2.a_2 eventTime, int value) {
    }

    default void M(w0_2.a_2 eventTime, String name, long time, long duration) {
    }

    default void N(w0_2.a_2 eventTime, int value, long first, long second) {
    }

    default void P(w0_2.a_2 eventTime, boolean flag) {
    }

    default void Q(w0_2.a_2 eventTime, int value, String name, long time) {
    }

    default void R(w0_2.a_2 eventTime, List list) {
    }

    default void S(w0_2.a_2 eventTime, String name, long time, long duration) {
    }

    default void T(w0_2.a_2 eventTime, int width, int height) {
    }

    default void U(w0_2.a_2 eventTime, Metadata metadata) {
    }

    default void V(w0_2.a_2 eventTime, int value, long first, long second) {
    }

    default void W(w0_2.a_2 eventTime, int value, Format format) {
    }

    default void X(w0_2.a_2 eventTime, int value, oa.d_2 counters) {
    }

    default void Y(w0_2.a_2 eventTime, h1_2 parameters) {
    }

    default void Z(w0_2.a_2 eventTime, jb.j_2 loadInfo, n_2 mediaLoadData) {
    }

    default void a(w0_2.a_2 eventTime) {
    }

    default void a0(w0_2.a_2 eventTime, Exception error) {
    }

    default void b(w0_2.a_2 eventTime) {
    }

    default void b0(w0_2.a_2 eventTime, w_2 size) {
    }

    default void c(l1_2 currentPlayer, w0_2.b_2 events) {
    }

    default void c0(w0_2.a_2 eventTime, long time, int value) {
    }

    default void d(w0_2.a_2 eventTime, TrackGroupArray trackGroups, xb.g_2 selections) {
    }

    default void e0(w0_2.a_2 eventTime, oa.d_2 counters) {
    }

    default void f0(w0_2.a_2 eventTime, int value) {
    }

    default void g0(w0_2.a_2 eventTime, oa.d_2 counters) {
    }

    default void i0(w0_2.a_2 eventTime, n_2 mediaLoadData) {
    }

    default void j(w0_2.a_2 eventTime, x0_2 exception) {
    }

    default void j0(w0_2.a_2 eventTime, oa.d_2 counters) {
    }

    default void k0(w0_2.a_2 eventTime, int width, int height, int rotation, float ratio) {
    }

    default void l0(w0_2.a_2 eventTime) {
    }

    default void m0(w0_2.a_2 eventTime, t0_2 mediaItem, int reason) {
    }

    default void n(w0_2.a_2 eventTime, String name, long time) {
    }

    default void n0(w0_2.a_2 eventTime, String name, long time) {
    }

    default void o(w0_2.a_2 eventTime, l1_2.b_2 commands) {
    }

    default void o0(w0_2.a_2 eventTime, boolean flag) {
    }

    default void p(w0_2.a_2 eventTime, jb.j_2 loadInfo, n_2 mediaLoadData) {
    }

    default void p0(w0_2.a_2 eventTime, int value) {
    }

    default void q(w0_2.a_2 eventTime) {
    }

    default void q0(w0_2.a_2 eventTime, k1_2 state) {
    }

    default void r(w0_2.a_2 eventTime, boolean flag) {
    }

    default void r0(w0_2.a_2 eventTime, String name) {
    }

    default void s(w0_2.a_2 eventTime, int value) {
    }

    default void s0(w0_2.a_2 eventTime, Exception error) {
    }

    default void t0(w0_2.a_2 eventTime, jb.j_2 loadInfo, n_2 mediaLoadData, IOException error, boolean wasCanceled) {
    }

    default void u0(w0_2.a_2 eventTime, int value, oa.d_2 counters) {
    }

    default void v(w0_2.a_2 eventTime, boolean flag, int value) {
    }

    default void v0(w0_2.a_2 eventTime, Format format, oa.g_2 evaluation) {
    }

    default void w0(w0_2.a_2 eventTime, String name) {
    }

    default void x(w0_2.a_2 eventTime) {
    }

    default void x0(w0_2.a_2 eventTime, Format format) {
    }

    default void y(w0_2.a_2 eventTime, boolean flag, int value) {
    }

    default void y0(w0_2.a_2 eventTime) {
    }

    default void z0(w0_2.a_2 eventTime, float value) {
    }
}
