/*
 * Shared steps of the account tests. `reset` clears static account, view-model, bus and
 * data-binding state that would otherwise carry over between tests in one sandbox. `waitFor`
 * repeatedly sleeps and runs the main looper, so asynchronous server replies get delivered.
 * `record` watches a bus key, and `started` takes the intent from the last navigation.
 * `phoneLogin` performs the two server calls of a phone login, reading the SMS code back from the
 * server in between.
 */
package com.ralrotix.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.lifecycle.Observer;

import com.ralrotix.account.data.LoginRemoteDataSource;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.bus.LiveDataBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Shared steps of the account tests: a clean account state, bounded waits, route to started intent. */
final class AccountTestSupport {
    private AccountTestSupport() {
    }

    /** Static state outlives a test in the same sandbox: the stored user, the view-model factory, bus values. */
    static void reset() throws Exception {
        // Clears the stored user first, so later steps and the next navigation see no login.
        AccountManager.getInstance().clearLoginInfo();
        ViewModelFactory.destroyInstance();
        for (String key : new String[]{"login_success", "youzan_login_success", "bind_phone_state",
                "show_bind_phone_dialog", "show_gender_dialog", "close_tao_bao_auth_dialog"}) {
            // Removing a key drops its LiveData. A kept key would replay its last value to a new
            // `observeForever`, and `record` would start non-empty.
            LiveDataBus.get().remove(key);
        }
        useAccountBindingsIfNoAppMapper();
    }

    /**
     * DataBindingUtil loads the app-level androidx.databinding.DataBinderMapperImpl (it merges the
     * account mapper); while that class is not in the build, the account mapper is handed to it here.
     */
    private static void useAccountBindingsIfNoAppMapper() throws Exception {
        try {
            // Only probes whether the class exists; when it does, DataBindingUtil's own mapper is
            // left alone.
            Class.forName("androidx.databinding.DataBinderMapperImpl");
        } catch (ClassNotFoundException absent) {
            MergedDataBinderMapper merged = new MergedDataBinderMapper();
            // The unqualified `DataBinderMapperImpl` resolves in this package, so this is the
            // account module's mapper wrapped in a merged one.
            merged.addMapper(new DataBinderMapperImpl());
            // Replaces DataBindingUtil's private static `mapper` by reflection; this needs the
            // field to keep that name.
            Field field = DataBindingUtil.class.getDeclaredField("mapper");
            field.setAccessible(true);
            field.set(null, merged);
        }
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 300 rounds of a 10 ms real sleep plus running the looper tasks that are due.
        // Unlike `Start.idle`, the looper clock is not advanced.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition met in the last round still passes.
        assertTrue("condition not reached in time", condition.call());
    }

    /** The activity intent the last navigation started, checked to be of the given class. */
    static Intent started(Application app, Class<?> activity) {
        // Each started intent is handed out once, so a second call returns the one after it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), activity.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Records every value posted on a bus key from now on. */
    static List<Object> record(String key) {
        final List<Object> values = new ArrayList<>();
        LiveDataBus.get().with(key).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A posted null is stored as the text "null".
                values.add(o == null ? "null" : o);
            }
        });
        return values;
    }

    /** Types the text one character at a time, as a keyboard does. */
    static void type(EditText input, String text) {
        for (char c : text.toCharArray()) {
            // Appending one character at a time fires a text change per character; `setText` would
            // fire once for the whole text.
            input.getText().append(c);
        }
    }

    /** A phone login straight through the data source: what LoginViewModel hands on to the provider. */
    static LoginResult phoneLogin(StubServer server, String phone) throws Exception {
        // Holds either the loaded data or the failure message; any non-null value ends a wait.
        final Object[] result = new Object[1];
        LoadDataCallback<Object> callback = new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                result[0] = data;
            }

            @Override
            public void onLoadingFailed(String failMessage) {
                result[0] = failMessage;
            }
        };
        Task verify = new Task();
        verify.setLoadingType("get_verify");
        verify.setUsername(phone);
        // The verify request makes the server hold a code for this phone, which is read back
        // below.
        new LoginRemoteDataSource().beginTask(verify, callback);
        waitFor(() -> result[0] != null);
        // Cleared so the next wait waits for the login reply and not the verify reply.
        result[0] = null;
        Task login = new Task();
        login.setLoadingType("phone_number_login");
        login.setUsername(phone);
        // Uses the code the server last issued for this phone.
        login.setCode(server.lastSmsCode(phone));
        new LoginRemoteDataSource().beginTask(login, callback);
        waitFor(() -> result[0] != null);
        // If login fails, the held failure String makes this cast throw.
        return (LoginResult) result[0];
    }
}
