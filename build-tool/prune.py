#!/usr/bin/env python3
"""Compiles a module and moves each source file that fails into its excluded.txt, until the module compiles.

    build-tool/prune.py MODULE [--add PATH ...] [extra mvn args, e.g. -o -Dbuild.subdir=target-me]

--add takes files (or folders) out of excluded.txt first, so that they are tried again."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ERR = re.compile(r'generated-sources/app/(\S+?\.(?:java|kt))')
STUB = re.compile(r'kaptStubs/\w+/(\S+?)\.java')


def main():
    module, args = sys.argv[1], sys.argv[2:]
    adds = []
    while '--add' in args:
        i = args.index('--add')
        adds.append(args[i + 1].replace('src/main/java/', '').rstrip('/'))
        del args[i:i + 2]
    ex_path = os.path.join(ROOT, module, 'excluded.txt')
    excluded = set(l.strip() for l in open(ex_path) if l.strip()) if os.path.exists(ex_path) else set()
    excluded = {e for e in excluded if not any(e == a or e.startswith(a + '/') for a in adds)}
    while True:
        write(ex_path, excluded)
        p = subprocess.run(['mvn', '-q', 'compile'] + args, cwd=os.path.join(ROOT, module),
                           capture_output=True, text=True)
        out = p.stdout + p.stderr
        if p.returncode == 0:
            print('compiles; excluded:', len(excluded))
            return 0
        lines = [l for l in out.splitlines() if 'ERROR' in l or l.startswith('e:')]
        failing = set(m.group(1) for l in lines for m in [ERR.search(l)] if m)
        # kapt reports the Java stub of a Kotlin class: take the .kt file of that name in that package
        failing |= set(m.group(1) + '.kt' for l in lines for m in [STUB.search(l)]
                       if m and os.path.exists(os.path.join(ROOT, 'src/main/java', m.group(1) + '.kt')))
        failing -= excluded
        if not failing:
            print(out[-6000:])
            print('fails, and no failing source file could be named')
            return 1
        print('excluding', len(failing), 'files')
        excluded |= failing


def write(path, excluded):
    with open(path, 'w') as f:
        f.write(''.join(e + '\n' for e in sorted(excluded)))


if __name__ == '__main__':
    sys.exit(main())
