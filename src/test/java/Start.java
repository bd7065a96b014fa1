/*
 * Drives the app from its launcher activity to MainActivity against a local StubServer, the way a
 * user would, and prints what each screen shows. `run` resolves the manifest's MAIN/LAUNCHER
 * activity and builds each activity with Robolectric. It then reads the next started intent from
 * the application's shadow, so the screens are followed as a chain. When `ViewPagerActivity`
 * appears, `enterFromGuide` pages through it and taps its button, which is what starts the next
 * screen. `idle` advances both real time and the paused main-looper clock, so background responses
 * arrive and posted work runs. `waitFor` repeats `idle` until a condition on the screen holds.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.savemoney.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * The start command (README): `mvn -q test -Dtest=Start`. Starts the backend stand-in, points the app
 * at it, launches the launcher activity of the manifest and follows the app as a user would (the
 * first-launch guide is paged through and entered) to MainActivity; prints what each screen shows
 * and saves the main screen to target/screenshots/start.png (native graphics, x86_64 only).
 */
@RunWith(Start.Runner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class Start {

    /**
     * Read once. Both spellings are accepted because JVMs report the same architecture as either
     * "amd64" or "x86_64".
     */
    private static final boolean X86_64 = "amd64".equals(System.getProperty("os.arch"))
            || "x86_64".equals(System.getProperty("os.arch"));

    /** Robolectric's native graphics (needed to draw the screen into a Bitmap) run on x86_64 only. */
    public static class Runner extends RobolectricTestRunner {
        static {
            // Set in the static initializer, which runs before `super(testClass)`, so the property
            // is in place before the runner configures anything. On other architectures the
            // default graphics mode stays and `screenshot` skips drawing.
            if (X86_64) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        // The base URL is read back from the server rather than built from the argument 0.
        StubServer server = StubServer.start(0);
        try {
            // Set before any activity is built, so every request the app makes from the first
            // screen on goes to this server.
            NetWorkManager.setBaseUrl(server.baseUrl());
            System.out.println("server stand-in: " + server.baseUrl());
            run(RuntimeEnvironment.getApplication());
        } finally {
            // Stops the server even when a step throws, so no listener is left running after the
            // test.
            server.stop();
        }
    }

    private void run(Application app) throws Exception {
        // `setPackage` limits resolution to the app's own activities, so a launcher of another
        // package can't match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new AssertionError("the manifest has no MAIN/LAUNCHER activity");
        }
        // The first match is used. `setClassName` makes the intent explicit, which `open` needs
        // because it loads the class from the component.
        launcher.setClassName(app, found.get(0).activityInfo.name);
        Activity current = open(launcher);
        // At most 10 screens are followed before MainActivity. Activities are told apart by simple
        // name only.
        for (int step = 0; step < 10 && !current.getClass().getSimpleName().equals("MainActivity"); step++) {
            print(current);
            // Only the guide waits for input; other screens are expected to start their successor
            // by themselves during the `idle` below.
            if (current.getClass().getSimpleName().equals("ViewPagerActivity")) {
                enterFromGuide(current);
            }
            // 200 ms of looper time lets delayed starts, such as a timed splash, fire before the
            // started intent is read.
            idle(200);
            // `getNextStartedActivity` hands out each recorded intent once. A null means the
            // current screen started nothing in that time.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                throw new AssertionError(current.getClass().getSimpleName() + " started nothing");
            }
            current = open(next);
        }
        final Activity main = current;
        final TabLayout tabs = main.findViewById(R.id.main_tab);
        // MainActivity is ready once its tab strip has tabs and the guide view it may show on top
        // is gone.
        waitFor(() -> tabs.getTabCount() > 0 && main.findViewById(R.id.guide_view).getVisibility() == View.GONE);
        // The home page: its category strip, then the featured feed's products.
        waitFor(() -> visibleTexts(main.getWindow().getDecorView()).size() > tabs.getTabCount() + 8);
        // One more second lets late responses and layout land before the texts are read and the
        // screen is drawn.
        idle(1000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
            // The selected tab is bracketed. For tabs A, B, C with B selected, this prints "A  [B]
            // C" after `trim` removes the trailing spaces.
            names.append(i == tabs.getSelectedTabPosition() ? "[" + name.getText() + "]" : name.getText()).append("  ");
        }
        System.out.println("tabs: " + names.toString().trim());
        print(main);
        screenshot(main);
    }

    /** Builds and shows the activity of this intent. */
    private Activity open(Intent intent) throws Exception {
        // Expects an explicit component, as set in `run` or by the app when it started the
        // activity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // `setup()` takes the activity through create, start, resume and makes it visible, so its
        // views are laid out and can be read.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Pages through the guide and taps its button on the last page. */
    private void enterFromGuide(Activity guide) throws Exception {
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        // Starts at 1 because page 0 is shown on open. For 3 pages this prints "2/3" then "3/3".
        // `false` jumps without the scroll animation.
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            idle(100);
            System.out.println("  guide page " + (i + 1) + "/" + pager.getAdapter().getCount());
        }
        View enter = guide.findViewById(R.id.guide_enter);
        System.out.println("  tap \"" + ((TextView) enter).getText() + "\"");
        // The click starts the next activity; `run` picks up its intent after `idle(200)`.
        enter.performClick();
    }

    private void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }

    /**
     * Collects texts depth-first, so they come out in view-tree order: parents before children,
     * children in index order.
     */
    private static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Texts of the views on the screen: shown and not scrolled out of it (pages of other tabs). */
    private static void collect(View view, List<String> out) {
        // `isShown` also checks every ancestor. `getGlobalVisibleRect` is false for views clipped
        // fully off screen, such as pages of other tabs. Returning here prunes the whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Line breaks are flattened so each text prints on one line.
                out.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private void screenshot(Activity activity) throws Exception {
        // Same architecture test as `Runner`, so drawing is only tried where native graphics were
        // switched on.
        if (!X86_64) {
            System.out.println("screenshot skipped: Robolectric's native graphics need x86_64 (os.arch "
                    + System.getProperty("os.arch") + ")");
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height would make
        // `createBitmap` throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/start.png");
        // Creates target/screenshots under the working directory if it is missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /** Runs the main looper with the clock moving on, while background requests answer. */
    private static void idle(long millis) throws InterruptedException {
        // Works in 10 ms steps, and partial steps round up: 200 runs 20 steps and 15 runs 2. Each
        // step sleeps for real so network threads can deliver, then advances the paused looper
        // clock so delayed messages come due.
        for (long t = 0; t < millis; t += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 1000 rounds of `idle(10)`, about 10 s of looper time, checking before each round.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            idle(10);
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        if (!condition.call()) {
            throw new AssertionError("the app did not get there in time");
        }
    }
}
