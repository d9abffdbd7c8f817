#!/usr/bin/env python3
"""Build step (pom.xml, generate-sources): copies src/main/java into OUT, less the files that
tools/out-of-build/P*.txt list (one path under src/main/java a line; '#' starts a comment).
usage: select_sources.py SRC_DIR LISTS_DIR OUT"""
import glob, os, shutil, sys
src, lists, out = sys.argv[1:4]
out_of_build = set()
for f in glob.glob(os.path.join(lists, '*.txt')):
    for line in open(f, encoding='utf-8'):
        line = line.strip()
        if line and not line.startswith('#'):
            out_of_build.add(line)
shutil.rmtree(out, ignore_errors=True)
n = 0
for dp, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(dp, name), src)
        if rel in out_of_build or not name.endswith(('.kt', '.java')):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(dp, name), os.path.join(out, rel))
        n += 1
print(f'select_sources: {n} files build, {len(out_of_build)} listed out of the build')
