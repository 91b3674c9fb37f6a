package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A FragmentPagerAdapter whose pages come from createFragment; the pager asks for a page only
 * when it has none cached for that position.
 */
public abstract class PageFragmentAdapter extends FragmentPagerAdapter {

    public PageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }
}
