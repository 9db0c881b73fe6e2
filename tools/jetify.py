#!/usr/bin/env python3
"""Points the support-library class names in an AAR's classes.jar at their AndroidX classes, as
Android Gradle's jetifier does (SmartRefreshLayout's AARs are built against the support library).
Only the names those AARs use are mapped. Usage: jetify.py <classes.jar>; rewrites it in place."""
import re, struct, sys, zipfile

MAP = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/v4/graphics/ColorUtils': 'androidx/core/graphics/ColorUtils',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/view/animation/FastOutSlowInInterpolator': 'androidx/interpolator/view/animation/FastOutSlowInInterpolator',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/': 'androidx/core/view/',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
}
KEYS = sorted(MAP, key=len, reverse=True)
PATTERN = re.compile(b'|'.join(re.escape(k.encode()) for k in KEYS))


def remap_class(data):
    """Rewrites the CONSTANT_Utf8 entries of one class file; all class names live there."""
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = PATTERN.sub(lambda m: MAP[m.group().decode()].encode(), data[pos + 3:pos + 3 + n])
            out.append(bytes([1]) + struct.pack('>H', len(s)) + s)
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out.append(data[pos:pos + size])
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


def main(path):
    with zipfile.ZipFile(path) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    if not any(name.filename.endswith('.class') and b'android/support/' in data for name, data in entries):
        return
    with zipfile.ZipFile(path, 'w', zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            z.writestr(info, remap_class(data) if info.filename.endswith('.class') else data)


if __name__ == '__main__':
    main(sys.argv[1])
