#!/usr/bin/env python3
"""Bring into the build every out-listed file that compiles now (a fixpoint).

Run from the repository root:  python3 tools/fixpoint.py [PREFIX ...]
Candidates are the out-listed files whose path starts with a PREFIX (all of them if none given).
It puts them all in, compiles (mvn -o compile), puts back out each candidate with a compile error,
and repeats until the build compiles; then it writes the smaller out-list to app/pom.xml and prints
the files that came in. Files with errors that were in the build before stop it (it restores the pom).
"""
import os, re, subprocess, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import outlist

args = sys.argv[1:]
prefixes = [a for a in args if not a.startswith('--')]
orig = outlist.read()
cands = [n for n in orig if not prefixes or any(n.startswith(p) for p in prefixes)]
out = set(orig) - set(cands)
pom_text = open('app/pom.xml', encoding='utf-8').read()
pat = re.compile(r'/app/target/src/(\S+?\.(?:kt|java))(?::|\s)')
for it in range(40):
    outlist.write(out)
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], capture_output=True, text=True)
    log = r.stdout + r.stderr
    if r.returncode == 0:
        break
    bad = set(m.group(1) for line in log.splitlines() if line.startswith('[ERROR]') for m in [pat.search(line)] if m)
    newbad = bad & (set(cands) - out)
    print('iteration %d: %d candidate files with errors' % (it, len(newbad)), flush=True)
    if not newbad:
        open('app/pom.xml', 'w', encoding='utf-8').write(pom_text)
        print('errors outside the candidates; pom restored. Last errors:')
        print('\n'.join(l for l in log.splitlines() if l.startswith('[ERROR]'))[:6000])
        sys.exit(1)
    out |= newbad
else:
    open('app/pom.xml', 'w', encoding='utf-8').write(pom_text)
    sys.exit('no fixpoint after 40 rounds; pom restored')
came = sorted(set(orig) - out)
print('came in (%d):' % len(came))
for n in came:
    print('  ' + n)
