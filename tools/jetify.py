#!/usr/bin/env python3
"""Points class files that were built against the old support library (SmartRefreshLayout's AARs
are published that way) at the AndroidX classes this build has, as Jetifier does in a Gradle build.
Only CONSTANT_Utf8 entries of the constant pool change; the rest of a class refers to them by index.
Usage: jetify.py <dir with .class files>"""
import os
import struct
import sys

MAP = [  # longest prefixes first
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/annotation/", "androidx/annotation/"),
]


def remap(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def jetify(path):
    data = open(path, "rb").read()
    if b"android/support/" not in data:
        return False
    count = struct.unpack(">H", data[8:10])[0]
    out = [data[:10]]
    pos = 10
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            new = remap(raw.decode("utf-8", "surrogatepass")).encode("utf-8", "surrogatepass")
            out.append(bytes([1]) + struct.pack(">H", len(new)) + new)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    open(path, "wb").write(b"".join(out))
    return True


if __name__ == "__main__":
    changed = 0
    for root, _, files in os.walk(sys.argv[1]):
        for name in files:
            if name.endswith(".class") and jetify(os.path.join(root, name)):
                changed += 1
    print("jetify: %d classes pointed at AndroidX" % changed)
