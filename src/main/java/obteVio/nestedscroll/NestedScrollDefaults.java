/*
 * Supplies static forms of nested-scroll connection callbacks that take the connection as an
 * explicit first argument and read none of their inputs. The scroll variants return a long taken
 * from Offset, and the fling variants box a value from Velocity. postFling and preFling only
 * forward to postFlingNone and preFlingNone, so a change to either None method changes its
 * forwarding partner too.
 */
package obteVio.nestedscroll;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;

public abstract class NestedScrollDefaults {

    public static long postScrollNone(NestedScrollConnection nestedScrollConnection, long consumed, long available, int source) {
        return Offset.b.c();
    }

    public static Object postFling(NestedScrollConnection nestedScrollConnection,
            long consumed,
            long available,
            Continuation<? super Velocity> continuation) {
        return NestedScrollDefaults.postFlingNone(nestedScrollConnection, consumed, available, continuation);
    }

    public static long preScrollNone(NestedScrollConnection nestedScrollConnection, long available, int source) {
        return Offset.b.c();
    }

    public static Object preFling(NestedScrollConnection nestedScrollConnection, long available, Continuation<? super Velocity> continuation) {
        return NestedScrollDefaults.preFlingNone(nestedScrollConnection, available, continuation);
    }

    /**
     * The continuation is never resumed; the boxed Velocity is returned directly, so a caller
     * receives a finished result without any suspension.
     */
    public static Object postFlingNone(NestedScrollConnection nestedScrollConnection, long consumed, long available, Continuation<? super Velocity> continuation) {
        return Velocity.b(Velocity.b.a());
    }

    public static Object preFlingNone(NestedScrollConnection nestedScrollConnection, long available, Continuation<? super Velocity> continuation) {
        return Velocity.b(Velocity.b.a());
    }
}
