/*
 * Keeps one shared SignInStorage per process over a private SharedPreferences file and reads the
 * default sign-in account from it. getDefaultAccount first reads the string stored under
 * "defaultGoogleSignInAccount", then uses it as the suffix of a second key whose stored value is
 * parsed into an account. An empty first value, a missing second value or a JSONException during
 * parsing each yields null.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInStorage {

	// 控制实例化的锁
    private static final Lock instanceLock = new ReentrantLock();
    // SignInStorage 单例
    @GuardedBy("instanceLock")
    private static SignInStorage instance;
    
    // 控制用户设置，SignInAccount 的锁
    private final Lock lock = new ReentrantLock();
    @GuardedBy("lock")
    private final SharedPreferences prefs;

    private SignInStorage(Context context) {
    	// 用户的一个偏好配置
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * 获取 SignInStorage 的实例，如果已经存在则直接返回，否则创建一个实例
     * @param context 上下文对象对象
     */
    public static SignInStorage getInstance(Context context) {
        Preconditions.checkNotNull(context);
        // 给当前线程加锁
        instanceLock.lock();
        try {
            // Checked and assigned while instanceLock is held, so two threads making the first
            // call at once cannot both construct an instance; later calls ignore the context they
            // pass.
            if (instance == null)
                instance = new SignInStorage(context.getApplicationContext());
            
            // 返回当前实例
            return instance;
        } finally {
        	// 解锁当前线程
            instanceLock.unlock();
        }
    }

    private static String buildKey(String firstPart, String secondPart) {
        // Sizes the builder for both parts plus the colon; String.valueOf counts a null part as
        // the four characters of "null", which is what append writes. For example,
        // ("googleSignInAccount", "abc") gives "googleSignInAccount:abc".
        StringBuilder builder = new StringBuilder(1 + String.valueOf(firstPart).length() + String.valueOf(secondPart).length());
        builder.append(firstPart).append(":").append(secondPart);
        return builder.toString();
    }

    @Nullable
    private final GoogleSignInAccount getAccountForKey(String key) {
    	// Also covers a null from getDefaultAccount when no default key is stored, since
    	// TextUtils.isEmpty treats null as empty.
    	if (TextUtils.isEmpty(key))
            return null;

    	// 组装键
        key = SignInStorage.buildKey("googleSignInAccount", key);
        // 根据键获取当前账户
        key = getString(key);
        
        if (key != null)
        	try {
        		// 转化成 GoogleSignInAccount 对象
                return GoogleSignInAccount.zab(key);
            } catch (JSONException jsonexception) {
                return null;
            }
        return null;
    }

    @Nullable
    private final String getString(String key) {
    	// 给当前线程加锁
        lock.lock();
        try {
        	// 返回当前 key 对应的值
            return prefs.getString(key, null);
        } finally {
        	// 解锁当前线程
            lock.unlock();
        }
    }

    @Nullable
    public GoogleSignInAccount getDefaultAccount() {
        return getAccountForKey(getString("defaultGoogleSignInAccount"));
    }
}
