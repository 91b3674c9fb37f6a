/*
 * Wraps a TextView and returns the TextClassifier set on it. When none is set, it returns one from
 * the view's TextClassificationManager, or TextClassifier.NO_OP when that service is unavailable.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHolder {
   public TextView textView;
   public TextClassifier classifier;

   public TextClassifierHolder(TextView textView) {
      // checkNotNull throws NullPointerException for a null view.
      this.textView = androidx.core.util.Preconditions.checkNotNull(textView);
   }

   public void setClassifier(TextClassifier classifier) {
      this.classifier = classifier;
   }

   public TextClassifier getClassifier() {
      TextClassifier classifier = this.classifier;
      if (classifier == null) {
         // The fallback is looked up again on every call and never stored, so setting null brings
         // back the system lookup.
         return ClassifierResolver.resolveClassifier(this.textView);
      } else {
         return classifier;
      }
   }

   public static final class ClassifierResolver {
      public static TextClassifier resolveClassifier(TextView textView) {
         TextClassificationManager manager = textView.getContext().getSystemService(TextClassificationManager.class);
         if (manager != null) {
            return manager.getTextClassifier();
         }

         return TextClassifier.NO_OP;
      }
   }
}
