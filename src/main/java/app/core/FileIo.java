package app.core;

/** File helpers under the name the app's files call (Kotlin's kotlin.io). */
public final class FileIo {
    private FileIo() {
    }

    /** Kotlin's File.readText(charset). */
    public static String readText(java.io.File file, java.nio.charset.Charset charset) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), charset);
        } catch (java.io.IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** Kotlin's File.writeText(text, charset). */
    public static void writeText(java.io.File file, String text, java.nio.charset.Charset charset) {
        try {
            java.nio.file.Files.write(file.toPath(), text.getBytes(charset));
        } catch (java.io.IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** Kotlin's File.copyTo(target, overwrite): copies a file; without overwrite an existing target fails. */
    public static java.io.File copyTo(java.io.File source, java.io.File target, boolean overwrite) {
        try {
            if (overwrite) {
                java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } else {
                java.nio.file.Files.copy(source.toPath(), target.toPath());
            }
            return target;
        } catch (java.io.IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception undeclared, as Kotlin code does. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Deletes file, or a directory with everything in it (Kotlin's deleteRecursively); true when all is gone. */
    public static boolean deleteRecursively(java.io.File file) {
        boolean deleted = true;
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        return (file.delete() || !file.exists()) && deleted;
    }

    /**
     * Copies the directory tree source into target (overwriting files; Kotlin's copyRecursively);
     * true when every file was copied. The source is left in place.
     */
    public static boolean moveDirectory(java.io.File source, java.io.File target) {
        if (!source.exists()) {
            return false;
        }
        if (source.isDirectory()) {
            if (!target.isDirectory() && !target.mkdirs()) {
                return false;
            }
            java.io.File[] children = source.listFiles();
            if (children == null) {
                return false;
            }
            boolean copied = true;
            for (java.io.File child : children) {
                copied &= moveDirectory(child, new java.io.File(target, child.getName()));
            }
            return copied;
        }
        copyTo(source, target, true);
        return true;
    }
}
