/*
 * Holds one contact's four values as given at construction; they are final, and ContactDatabase
 * stores and rebuilds them column by column.
 */
package unnamed;

/**
 * A fake caller: a name, a number, a photo and a video.
 */
public class Contact {
    private final String name;
    private final String number;
    private final String imagePath;
    private final String videoPath;

    /**
     * No value is checked, so any field may be null.
     */
    public Contact(String name, String number, String imagePath, String videoPath) {
        this.name = name;
        this.number = number;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
