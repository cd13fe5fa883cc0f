/*
 * Immutable record of five longs describing a photo segment and a video segment: the start
 * positions, the sizes and the photo's presentation timestamp. Equality compares all five fields
 * and requires exactly the same class. hashCode mixes the five fields in a fixed order, and
 * toString lists them by name.
 */
package app.core;

public final class MotionPhotoMetadata implements MetadataEntry {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> otherClass = obj.getClass();
        Class<?> cls = MotionPhotoMetadata.class;
        // The comparison is by exact class, so only another MotionPhotoMetadata can be equal.
        if (cls != otherClass) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        if (this.photoStartPosition != motionPhotoMetadata.photoStartPosition || this.photoSize != motionPhotoMetadata.photoSize || this.photoPresentationTimestampUs != motionPhotoMetadata.photoPresentationTimestampUs || this.videoStartPosition != motionPhotoMetadata.videoStartPosition || this.videoSize != motionPhotoMetadata.videoSize) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long startPosition = this.photoStartPosition;
        // The hash starts at 527 (17 times 31). Each field hash is added in order,
        // photoStartPosition, photoSize, timestamp, videoStartPosition, and the total is
        // multiplied by 31 after each. videoSize is added last with no multiply.
        return FlowHelper.hashLong(this.videoSize) + ((FlowHelper.hashLong(this.videoStartPosition) + ((FlowHelper.hashLong(this.photoPresentationTimestampUs) + ((FlowHelper.hashLong(this.photoSize) + ((FlowHelper.hashLong(startPosition) + 527) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Motion photo metadata: photoStartPosition=");
        sb.append(this.photoStartPosition);
        sb.append(", photoSize=");
        sb.append(this.photoSize);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(this.photoPresentationTimestampUs);
        sb.append(", videoStartPosition=");
        sb.append(this.videoStartPosition);
        sb.append(", videoSize=");
        sb.append(this.videoSize);
        return sb.toString();
    }
}
