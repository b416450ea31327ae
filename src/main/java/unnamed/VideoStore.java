package unnamed;

import java.util.ArrayList;

/**
 * The video URLs the splash builds from the remote database.
 */
public class VideoStore {
    public static ArrayList<String> videoUrls = new ArrayList<>();
}
