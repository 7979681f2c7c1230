package rtmp;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RTmpLayoutsTest {
    @Test
    public void inflateAll() throws Exception {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.valnovel.forbiddenwordsgame.R.style.AppTheme);
        LayoutInflater inf = LayoutInflater.from(ctx);
        String[] names = {"ButtonOverlay","CardAnimation","EmptyRoot","FrameLabel","Game","ItemCard","ItemLayout","ItemRow","ListItem","LottieAnimations","LottieShowcase","MaterialCard","MaterialCard","Menu","PagerIndicator","ScreenLayout","Settings","SwitcherScreen"};
        StringBuilder errs = new StringBuilder();
        for (String n : names) {
            String cn = "app.binding." + n + "Binding";
            for (String c : new String[]{cn, cn.replace("MaterialCardBinding", "MaterialCardBinding2")}) {
                try {
                    Method m = Class.forName(c).getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
                    Object b = m.invoke(null, inf, new android.widget.FrameLayout(ctx), false);
                    assertNotNull(b);
                } catch (Throwable t) {
                    Throwable r = t.getCause() != null ? t.getCause() : t;
                    errs.append(c).append(": ").append(r).append('\n');
                }
            }
        }
        for (int id : new int[]{com.valnovel.forbiddenwordsgame.R.layout.ayarlar_1gameactivity, com.valnovel.forbiddenwordsgame.R.layout.ayarlar_2gameactivity, com.valnovel.forbiddenwordsgame.R.layout.ayarlar_3gameactivity, com.valnovel.forbiddenwordsgame.R.layout.ayarlar_4gameactivity}) {
            View v = inf.inflate(id, null);
            assertNotNull(v);
        }
        int[] raws = {2131820544,2131820545,2131820546,2131820547,2131820551,2131820552,2131820554,2131820557,2131820561,2131820562, com.valnovel.forbiddenwordsgame.R.raw.alkis, com.valnovel.forbiddenwordsgame.R.raw.beraberlik};
        for (int r : raws) {
            LottieResult<?> res = LottieCompositionFactory.fromRawResSync(ctx, r);
            if (res.getValue() == null) errs.append("lottie ").append(ctx.getResources().getResourceEntryName(r)).append(": ").append(res.getException()).append('\n');
        }
        assertEquals("", errs.toString());
    }
}
