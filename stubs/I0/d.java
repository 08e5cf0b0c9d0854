// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package I0;

import android.graphics.Point;
import android.media.MediaMetadataRetriever;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

import org.json.JSONObject;

import java.io.File;

public interface d {
    void a(O.i_2 listener);
    int b(int width, int height);
    void c(int direction, int amount, Point point);
    boolean d(Point center, int halfWidth, int halfHeight, int height, int extraSpace);
    R2.a e(X1.e_2 provider, JSONObject json);
    int f(int value);
    int g(int width, int height);
    float h(Point point, float centerX, float centerY);
    int i(int width, int height);
    int j(int value);
    void k(MediaMetadataRetriever retriever, Object source);
    void l(O.i_2 listener);
    boolean m();
    int n(z.h options);
    void o(int offset, E7.r_2 proxy);
    boolean p(DiscreteScrollLayoutManager manager);
    boolean q(Object resource, File file, z.h options);
    void r(Point center, int offset, Point out);
    boolean s();
    Object v();
    boolean zza(String serviceName);
}
