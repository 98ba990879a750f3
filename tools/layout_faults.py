#!/usr/bin/env python3
"""Lists the layouts of src/main/res/layout whose views lie in no order: a LinearLayout of two or more views with no
orientation, a view that fills a LinearLayout (match_parent, no weight) ahead of shown siblings, which then get 0 px,
and a frame, card, relative or constraint layout with three or more shown views that have no place there (no
layout_gravity or margin, no relative rule, no constraint), which then lie on top of each other."""
import pathlib
import xml.etree.ElementTree as ET

root = pathlib.Path(__file__).resolve().parent.parent / 'src/main/res'
A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
LINEAR = ('LinearLayout', 'RadioGroup', 'androidx.appcompat.widget.LinearLayoutCompat')
FRAME = ('FrameLayout', 'androidx.cardview.widget.CardView', 'com.google.android.material.card.MaterialCardView')
RELATIVE = ('RelativeLayout',)
CONSTRAINT = ('androidx.constraintlayout.widget.ConstraintLayout',)
RULES = ('layout_below', 'layout_above', 'layout_to', 'layout_alignParent', 'layout_center', 'layout_align')


def shown(view):
    return view.get(A + 'visibility') not in ('gone', 'invisible')


def placed(parent, view):
    names = [k[len(A):] for k in view.attrib if k.startswith(A)]
    if parent in FRAME:
        return any(n == 'layout_gravity' or n.startswith('layout_margin') for n in names)
    if parent in RELATIVE:
        return any(n.startswith(RULES) for n in names)
    return any(k.startswith(APP + 'layout_constraint') for k in view.attrib)


def faults(layout):
    for group in layout.iter():
        views = [v for v in group if v.tag not in ('requestFocus', 'tag') and shown(v)]
        where = f'{group.tag} {group.get(A + "id") or ""}'.rstrip()
        if group.tag in LINEAR and len(views) >= 2:
            if group.tag == 'LinearLayout' and A + 'orientation' not in group.attrib:
                yield f'{where}: {len(views)} views and no orientation'
            size = A + ('layout_height' if group.get(A + 'orientation') == 'vertical' else 'layout_width')
            for view in views[:-1]:
                if view.get(size) in ('match_parent', 'fill_parent') and not view.get(A + 'layout_weight'):
                    yield f'{where}: {view.tag} {view.get(A + "id") or ""} fills it ahead of others'
        elif group.tag in FRAME + RELATIVE + CONSTRAINT:
            loose = [v for v in views if not placed(group.tag, v)]
            if len(loose) >= 3:
                yield f'{where}: {len(loose)} views have no place'


for path in sorted(root.glob('layout*/*.xml')):
    for fault in faults(ET.parse(path).getroot()):
        print(f'{path.relative_to(root)}: {fault}')
