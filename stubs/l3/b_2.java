// Stand-in for the ads API: told when a full-screen ad has loaded.
package l3;

import com.google.android.gms.internal.ads.n50;

public interface b_2 {
    void a(n50 ad);
}
