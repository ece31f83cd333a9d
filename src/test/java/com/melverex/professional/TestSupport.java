package com.melverex.professional;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverex.professional.core.BusProvider;
import com.squareup.otto.Bus;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Shared by the tests: starts the stand-in server once, runs the main looper until the app's
 * replies have arrived, and follows the screens the app starts.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stand-in for the remote services (once per JVM), and drops the event subscribers
     * that screens of earlier tests left on the app's bus (those screens are never destroyed).
     */
    public static void services() {
        StandInServer.start();
        try {
            for (String name : new String[]{"handlersByType", "producersByType"}) {
                java.lang.reflect.Field field = Bus.class.getDeclaredField(name);
                field.setAccessible(true);
                ((java.util.Map<?, ?>) field.get(BusProvider.getInstance())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (replies come from the network threads); the
     * looper's clock moves on meanwhile, so the app's delayed posts run too.
     */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting for the app");
    }

    /** Runs the main looper for a while (lets delayed posts and replies run). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that the given one started last, as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** All text shown in a view tree, one piece per line (what a person reads on the screen). */
    public static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
