package app.core;

/** Maps a text field's positions; checkPosition fails on one outside its text. */
public final class PositionMapper {
    public final int length;

    public PositionMapper(int length) {
        this.length = length;
    }

    public void checkPosition(int position) {
        if (position < 0 || position > length) {
            throw new IndexOutOfBoundsException("position " + position + " outside 0.." + length);
        }
    }
}
