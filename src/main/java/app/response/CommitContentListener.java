/*
 * One callback for content that an input method commits, returning whether the content was taken.
 */
package app.response;

import android.os.Bundle;

/** Receives content an input method commits. */
public interface CommitContentListener {
    boolean commitImageContent(ContentInfoHolder inputContentInfo, int flags, Bundle opts);
}
