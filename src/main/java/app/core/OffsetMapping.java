package app.core;

/** Maps offsets between original and transformed text (Compose's OffsetMapping). */
public interface OffsetMapping {
    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);
}
