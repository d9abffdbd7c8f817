#!/usr/bin/env python3
"""Dev-time helper: compile ALL files still out of the build together (tools/out-of-build/P*.txt)
and print only the errors of the given parts/files. Usage (from the project root):
  python3 tools/probe_all.py P03 P14          # errors of those parts' files
  python3 tools/probe_all.py src/main/java/x/Y.kt ...
  python3 tools/probe_all.py --summary        # error count per part
Full output is kept in /tmp/probe_all_<cwd-name>.txt. Runs with PROBE_XMX (default 5g)."""
import glob, os, re, subprocess, sys
root = os.getcwd()
parts = {}
for f in sorted(glob.glob('tools/out-of-build/P*.txt')):
    p = os.path.basename(f)[:-4]
    parts[p] = ['src/main/java/' + l.strip() for l in open(f) if l.strip()]
allf = [x for v in parts.values() for x in v]
args = sys.argv[1:]
want = set()
for a in args:
    if a in parts: want.update(parts[a])
    elif a != '--summary': want.add(a)
out = f'/tmp/probe_all_{os.path.basename(root)}.txt'
env = dict(os.environ); env.setdefault('PROBE_XMX', '5g')
with open(out, 'w') as fh:
    subprocess.call([sys.executable, 'tools/probe.py'] + allf, stdout=fh, stderr=subprocess.STDOUT, env=env)
lines = open(out).read().splitlines()
errs = [l for l in lines if re.match(r'^src/main/java/\S+:\d+: ', l)]
if '--summary' in args:
    for p, fs in parts.items():
        s = set(fs); n = sum(1 for l in errs if l.split(':')[0] in s)
        bad = len({l.split(':')[0] for l in errs if l.split(':')[0] in s})
        print(f'{p}: {len(fs)} files, {bad} with errors, {n} errors')
for l in errs:
    if l.split(':')[0] in want: print(l)
print(f'# total errors (all out files): {len(errs)}; full output {out}', file=sys.stderr)
