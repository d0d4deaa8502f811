// Build tool: rewrites support-library artifacts (glide 3, rxlifecycle-components, material-dialogs
// with its materialprogressbar, jiaozivideoplayer 7.0.5,
// leakcanary) to androidx offline with the served jetifier-processor. Args: in out [in out ...]
import com.android.tools.build.jetifier.core.config.*;
import com.android.tools.build.jetifier.processor.*;
import java.io.File; import java.util.*;
public class Jet { public static void main(String[] a) {
  Config c = ConfigParser.INSTANCE.loadDefaultConfig();
  Processor p = Processor.Companion.createProcessor3(c, false, false, true, false, true, null);
  Set<FileMapping> s = new HashSet<>();
  for (int i=0;i+1<a.length;i+=2) s.add(new FileMapping(new File(a[i]), new File(a[i+1])));
  p.transform2(s, true, false);
}}
