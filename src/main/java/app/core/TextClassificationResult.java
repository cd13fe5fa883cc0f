/*
 * Holds a piece of text, a selected range packed into a long and the platform TextClassification
 * computed for it. Equality compares text and classification through ObjectUtils.areEqual and the
 * range through TextRange.same. Hashing and the text form also use all three fields.
 */
package app.core;

import android.view.textclassifier.TextClassification;

public final class TextClassificationResult {
    public final TextClassification textClassification;
    public final CharSequence text;
    public final long textRange;

    public TextClassificationResult(CharSequence text, long textRange, TextClassification textClassification) {
        this.text = text;
        this.textRange = textRange;
        this.textClassification = textClassification;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextClassificationResult)) {
            return false;
        }
        TextClassificationResult textClassificationResult = (TextClassificationResult) o;
        // The packed range is compared with TextRange.same rather than plain long equality.
        return ObjectUtils.areEqual(this.text, textClassificationResult.text) && TextRange.same(this.textRange, textClassificationResult.textRange) && ObjectUtils.areEqual(this.textClassification, textClassificationResult.textClassification);
    }

    @Override
    public final int hashCode() {
        int hash = this.text.hashCode() * 31;
        int i = TextRange.marker;
        // Folds the range into text's hash through HashUtil.hashLong, then adds the
        // classification's hash; a null text or classification throws here.
        return this.textClassification.hashCode() + HashUtil.hashLong(hash, this.textRange, 31);
    }

    @Override
    public final String toString() {
        // The range is printed under the name selection in TextRange's format.
        return "TextClassificationResult(text=" + ((Object) this.text) + ", selection=" + TextRange.format(this.textRange) + ", textClassification=" + this.textClassification + ')';
    }
}
