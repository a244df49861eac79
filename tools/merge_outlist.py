#!/usr/bin/env python3
"""git merge driver for app/pom.xml: the out-list becomes the files both sides still list;
the rest of the file merges as usual (git merge-file). usage: merge_outlist.py BASE OURS THEIRS"""
import os, subprocess, sys, tempfile
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import outlist
base, ours, theirs = sys.argv[1:4]
parts = [outlist.split(open(f, encoding='utf-8').read()) for f in (base, ours, theirs)]
theirs_set = set(parts[2][1])
names = [n for n in parts[1][1] if n in theirs_set]
rc = 0
merged = []
for i in (0, 2):
    files = []
    for p in parts:
        t = tempfile.NamedTemporaryFile('w', delete=False, encoding='utf-8'); t.write(p[i]); t.close(); files.append(t.name)
    r = subprocess.run(['git', 'merge-file', '-p', files[1], files[0], files[2]], capture_output=True, text=True)
    rc = rc or (r.returncode != 0)
    merged.append(r.stdout)
    for f in files: os.unlink(f)
open(ours, 'w', encoding='utf-8').write(outlist.join(merged[0], names, merged[1]))
sys.exit(1 if rc else 0)
