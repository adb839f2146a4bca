// Stand-in for the maker's media picker page (com.valtaza.picselect, not served): a plain fragment.
package com.valtaza.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectVideoFragment extends Fragment {
}
