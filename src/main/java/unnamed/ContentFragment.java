/*
 * Declares content pages that take a ContentItem, build an Android Fragment and receive visibility
 * hints, with a do-nothing implementation for when no real page applies.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentFragment extends ContentInfo2 {
  void bind(ContentItem contentItem);

  Fragment createFragment();

  void setUserVisibleHint(boolean isVideoVisibility);

  /**
   * Null object: bind, onDestroy and setUserVisibleHint ignore their input, createFragment returns
   * a new empty Fragment on each call, and getType reports UNKNOWN.
   */
  final class NullContentFragment implements ContentFragment {
    @Override
    public void bind(ContentItem contentItem) {
    }

    @Override
    public Fragment createFragment() {
      return new Fragment();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public ContentType getType() {
      return ContentType.UNKNOWN;
    }

    @Override
    public void setUserVisibleHint(boolean isVideoVisibility) {
    }
  }
}
