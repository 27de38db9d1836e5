package fm.pause.init;

import android.content.Context;

import com.b.a.b_2;

public class ContextInitializer {

    public static void initialize(Context context){
        try {
            // Errors of type b_2 are swallowed, so initialize never passes that type to callers.
            com.b.a.a_2.a(context);
        } catch (b_2 ignored) {
        }
    }
}
