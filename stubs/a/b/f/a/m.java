// Stand-in for the support library's activity base class: a plain Activity.
package a.b.f.a;

import android.app.Activity;

public class m extends Activity {
}
