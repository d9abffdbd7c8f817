#!/usr/bin/env python3
"""Dev-time helper: compile some source files outside Maven, to see which ones compile.
  probe.py [--out DIR] [--keep] FILE_OR_DIR...   kotlinc (Kotlin + Java sources), then javac on the Java files
Class path: the pom's dependencies (target/cp.txt, written by `mvn dependency:build-classpath
-Dmdep.outputFile=target/cp.txt`), target/classes (AAR classes and the classes already built) and
the generated R classes. Prints the errors as FILE:LINE: message and, last, the files that had errors.
  probe.py --fixpoint FILE_OR_DIR...   drops the files with errors and compiles again until the rest
compiles; prints the files that stay (one a line) to stdout."""
import glob, os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
KV = '2.2.21'


def jar(g, a, v):
    return f'{M2}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.jar'


COMPILER = ':'.join([jar('org.jetbrains.kotlin', 'kotlin-compiler-embeddable', KV),
                     jar('org.jetbrains.kotlin', 'kotlin-stdlib', KV),
                     jar('org.jetbrains.kotlin', 'kotlin-script-runtime', KV),
                     jar('org.jetbrains.kotlin', 'kotlin-reflect', '1.6.10') if os.path.exists(jar('org.jetbrains.kotlin', 'kotlin-reflect', '1.6.10')) else jar('org.jetbrains.kotlin', 'kotlin-reflect', KV),
                     jar('org.jetbrains.kotlin', 'kotlin-daemon-embeddable', KV),
                     jar('org.jetbrains.intellij.deps', 'trove4j', '1.0.20200330'),
                     jar('org.jetbrains.kotlinx', 'kotlinx-coroutines-core-jvm', '1.8.0'),
                     jar('org.jetbrains', 'annotations', '13.0')])
PLUGIN = jar('org.jetbrains.kotlin', 'kotlin-compose-compiler-plugin-embeddable', KV)
PARCELIZE = jar('org.jetbrains.kotlin', 'kotlin-parcelize-compiler', KV)


def classpath(extra=()):
    if not os.path.exists(os.path.join(ROOT, 'target/cp.txt')):
        subprocess.check_call(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'], cwd=ROOT)
    cp = [p for p in open(os.path.join(ROOT, 'target/cp.txt')).read().strip().split(':')
          if p.endswith('.jar') and '/org/robolectric/' not in p.replace('/android-all/', '') or '/android-all/' in p]
    return ':'.join(list(extra) + [os.path.join(ROOT, 'target/classes')] + cp)


def expand(args):
    out = []
    for a in args:
        if os.path.isdir(a):
            out += [f for f in glob.glob(os.path.join(a, '**', '*'), recursive=True) if f.endswith(('.kt', '.java'))]
        else:
            out.append(a)
    return sorted(set(os.path.abspath(f) for f in out))


ERR = re.compile(r'^(?:e: )?(?:file://)?([^: ][^:]*\.(?:kt|java)):(\d+)(?::\d+)?:? (?:error: )?(.*)$')


def compile_once(files, out):
    kt = [f for f in files if f.endswith('.kt')]
    java = [f for f in files if f.endswith('.java')]
    rdir = os.path.join(ROOT, 'target/generated-sources/r')
    bad, msgs = set(), []
    kout = os.path.join(out, 'kotlin')
    os.makedirs(kout, exist_ok=True)
    if kt:
        argf = os.path.join(out, 'kargs')
        with open(argf, 'w') as fh:
            for a in ['-d', kout, '-cp', classpath(), '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                      '-Xnullability-annotations=@android.annotation:warn', '-Xplugin=' + PLUGIN, '-Xplugin=' + PARCELIZE, '-nowarn',
                      '-Xjava-source-roots=' + rdir, '-Xfriend-paths=' + os.path.join(ROOT, 'target/classes')] + kt + java:
                fh.write('"' + a.replace('\\', '\\\\').replace('"', '\\"') + '"\n')
        r = subprocess.run(['java', '-Xmx' + os.environ.get('PROBE_XMX', '4g'), '-Xss8m', '-cp', COMPILER, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argf],
                           capture_output=True, text=True)
        for line in (r.stdout + r.stderr).splitlines():
            m = ERR.match(line)
            if m and 'warning:' not in line[:200]:
                bad.add(os.path.abspath(m.group(1))); msgs.append(f'{os.path.relpath(m.group(1))}:{m.group(2)}: {m.group(3)}')
        if r.returncode and not bad:
            msgs.append('kotlinc failed:\n' + (r.stdout + r.stderr)[-3000:])
            return set(kt), msgs
        if bad:
            return bad, msgs
    if java:
        rs = glob.glob(os.path.join(rdir, '**', '*.java'), recursive=True)
        argf = os.path.join(out, 'jargs')
        jout = os.path.join(out, 'java')
        os.makedirs(jout, exist_ok=True)
        with open(argf, 'w') as fh:
            fh.write('\n'.join(['-d', jout, '-cp', classpath([kout]), '-nowarn', '-Xmaxerrs', '100000', '-proc:none',
                                '-encoding', 'UTF-8', '--release', '17', '-implicit:none'] + java + rs) + '\n')
        r = subprocess.run(['javac', '-J-Xmx3g', '@' + argf], capture_output=True, text=True)
        for line in (r.stdout + r.stderr).splitlines():
            m = ERR.match(line)
            if m and ': warning:' not in line:
                bad.add(os.path.abspath(m.group(1))); msgs.append(f'{os.path.relpath(m.group(1))}:{m.group(2)}: {m.group(3)}')
        if r.returncode and not bad:
            msgs.append('javac failed:\n' + (r.stdout + r.stderr)[-3000:])
            return set(java), msgs
    return bad, msgs


def main():
    args = sys.argv[1:]
    out = None
    fix = '--fixpoint' in args
    if '--out' in args:
        i = args.index('--out'); out = args[i + 1]; del args[i:i + 2]
    args = [a for a in args if not a.startswith('--')]
    files = expand(args)
    out = out or tempfile.mkdtemp(prefix='probe-')
    if not fix:
        bad, msgs = compile_once(files, out)
        print('\n'.join(msgs))
        print(f'== {len(bad)} of {len(files)} files with errors', file=sys.stderr)
        for f in sorted(bad):
            print('BAD ' + os.path.relpath(f, ROOT), file=sys.stderr)
        return
    cur = list(files)
    rnd = 0
    while True:
        rnd += 1
        bad, msgs = compile_once(cur, os.path.join(out, f'r{rnd}'))
        print(f'round {rnd}: {len(cur)} files, {len(bad)} with errors', file=sys.stderr)
        if not bad:
            break
        with open(os.path.join(out, f'errors-r{rnd}.txt'), 'w') as fh:
            fh.write('\n'.join(msgs) + '\n')
        cur = [f for f in cur if f not in bad]
    for f in cur:
        print(os.path.relpath(f, ROOT))


if __name__ == '__main__':
    main()
