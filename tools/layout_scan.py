#!/usr/bin/env python3
"""Lists layouts whose views have no order: a LinearLayout with no orientation, a match_parent view
ahead of its siblings in a LinearLayout, and three or more views with no place in a frame, relative or
constraint layout. Usage: python3 tools/layout_scan.py [layout.xml ...] (default: src/main/res/layout)."""
import glob
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
FRAMES = ('FrameLayout', 'CardView', 'MaterialCardView', 'NestedScrollView', 'ScrollView', 'CoordinatorLayout')
RELATIVE_PLACES = ('layout_below', 'layout_above', 'layout_toEndOf', 'layout_toStartOf', 'layout_toRightOf',
                   'layout_toLeftOf', 'layout_alignParentTop', 'layout_alignParentBottom', 'layout_alignParentStart',
                   'layout_alignParentEnd', 'layout_alignParentLeft', 'layout_alignParentRight', 'layout_centerInParent',
                   'layout_centerVertical', 'layout_centerHorizontal', 'layout_alignTop', 'layout_alignBottom',
                   'layout_alignStart', 'layout_alignEnd', 'layout_alignLeft', 'layout_alignRight', 'layout_alignBaseline')


def kind(tag):
    return tag.rsplit('.', 1)[-1]


def label(view):
    return '%s%s' % (kind(view.tag), ('#' + view.get(A + 'id').split('/')[-1]) if view.get(A + 'id') else '')


def placed(parent, child):
    k = kind(parent.tag)
    if k == 'RelativeLayout':
        return any(child.get(A + p) for p in RELATIVE_PLACES)
    if k == 'ConstraintLayout':
        return any(key.startswith(APP + 'layout_constraint') for key in child.keys())
    return bool(child.get(A + 'layout_gravity'))


def scan(path):
    faults = []
    for parent in ET.parse(path).iter():
        children = list(parent)
        k = kind(parent.tag)
        if k.endswith('LinearLayout'):
            vertical = parent.get(A + 'orientation') == 'vertical'
            if parent.get(A + 'orientation') is None and len(children) > 1:
                faults.append('%s has no orientation (%d views)' % (label(parent), len(children)))
            size = A + ('layout_height' if vertical else 'layout_width')
            for i, child in enumerate(children[:-1]):
                if child.get(size) in ('match_parent', 'fill_parent') and not child.get(A + 'layout_weight'):
                    faults.append('%s: %s takes all the room ahead of %d views' % (label(parent), label(child), len(children) - i - 1))
        elif k in FRAMES or k in ('RelativeLayout', 'ConstraintLayout'):
            loose = [c for c in children if not placed(parent, c) and kind(c.tag) not in ('Group', 'Barrier')]
            if len(loose) >= 3 or k in ('RelativeLayout', 'ConstraintLayout') and len(loose) >= 2 and len(children) >= 3:
                faults.append('%s: %d of %d views have no place (%s)' % (label(parent), len(loose), len(children),
                                                                         ', '.join(label(c) for c in loose)))
    return faults


if __name__ == '__main__':
    paths = sys.argv[1:] or sorted(glob.glob('src/main/res/layout/*.xml'))
    total = 0
    for path in paths:
        for fault in scan(path):
            print('%s: %s' % (path.rsplit('/', 1)[-1], fault))
            total += 1
    print('%d faults' % total)
