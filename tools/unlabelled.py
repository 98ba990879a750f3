#!/usr/bin/env python3
"""Lists the views of src/main/res/layout that show text but have none in the layout (android:text; app:title on an
IconLinkView, app:labelText or app:titleText on a labelled value) and whose id no code under src/main/java sets text
for (by the id, a binding's or ButterKnife field, a findViewById local): layout, id, class. Ids are matched by name
across all the code, so a view whose id another screen sets text for is missed."""
import pathlib, re, sys
import xml.etree.ElementTree as ET

root = pathlib.Path(__file__).resolve().parent.parent / 'src/main'
A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
TEXT_LIKE = re.compile(r'(TextView|Button|CheckBox|Switch|SwitchCompat|Chip|CallToActionPanel|IconLinkView)$')
NOT_TEXT = re.compile(r'(EditText|AutoCompleteTextView|ImageButton|FloatingActionButton|RadioButtonGroup)$')
SETS = re.compile(r'setText|\.text\s*=|\btext\s*=|setTitle|\btitle\s*=|setHtml|set(?!Subtitle|Value)\w*Text\(|displayTranslation')

names, fields = set(), {}  # identifiers named on a line of code that sets a text; field or local -> ids it holds
for f in (root / 'java').rglob('*'):
    if f.suffix not in ('.java', '.kt'):
        continue
    src = f.read_text(errors='replace')
    # ButterKnife, hand-written bindings, findViewById
    for pattern in (r'@BindView\(R\.id\.(\w+)\)\s*(?:@\w+\s*)*(?:[\w.<>]+\s+)?(\w+)\s*[;:]',
                    r'R\.id\.(\w+);\s*[\w.<>]+\s+(\w+)\s*=\s*\w+\.findViewById\(id\)',
                    r'\b(?!id\b)(\w+)\s*(?::\s*[\w.<>?]+)?\s*=[^=;\n]*?R\.id\.(\w+)'):
        for m in re.finditer(pattern, src):
            name, vid = (m.group(1), m.group(2)) if pattern.startswith(r'\b') else (m.group(2), m.group(1))
            fields.setdefault(name, set()).add(vid)
    target = None  # Kotlin's with(view) { text = ... }
    for line in src.splitlines():
        target = (re.findall(r'\bwith\(([\w.]+)\)', line) or [target])[0]
        if SETS.search(line):
            names.update(re.findall(r'\w+', line + ' ' + (target or '')))
        if line.strip() == '}':
            target = None
names.update(vid for name in names & fields.keys() if len(fields[name]) < 3 for vid in fields[name])  # not 'view'


def camel(name):
    return re.sub(r'_(\w)', lambda m: m.group(1).upper(), name)


count = 0
for layout in sorted((root / 'res/layout').glob('*.xml')):
    for view in ET.parse(layout).iter():
        cls = view.tag.rsplit('.', 1)[-1]
        vid = (view.get(A + 'id') or '').split('/')[-1]
        if not vid or not TEXT_LIKE.search(cls) or NOT_TEXT.search(cls):
            continue
        if any(view.get(a) for a in (A + 'text', APP + 'title', APP + 'labelText', APP + 'titleText')):
            continue
        if vid in names or camel(vid) in names:
            continue
        count += 1
        print(f'{layout.stem}\t{vid}\t{cls}')
print(f'{count} views with no text', file=sys.stderr)
