#!/usr/bin/env python3
"""Compiles a module and moves each source file that fails into its excluded.txt, until the module compiles.

    build-tool/prune.py MODULE [--add PATH ...] [extra mvn args, e.g. -o -Dbuild.subdir=target-me]

--add takes files (or folders) out of excluded.txt first, so that they are tried again.
A file that was in the build before (not excluded, not added) is never excluded: when one fails, the run stops,
puts excluded.txt back as it found it and prints that file's errors. --cascade excludes those files too."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ERR = re.compile(r'generated-sources/app/(\S+?\.(?:java|kt))')


def main():
    module, args = sys.argv[1], sys.argv[2:]
    adds = []
    cascade = '--cascade' in args
    if cascade: args.remove('--cascade')
    while '--add' in args:
        i = args.index('--add')
        adds.append(args[i + 1].replace('src/main/java/', '').rstrip('/'))
        del args[i:i + 2]
    ex_path = os.path.join(ROOT, module, 'excluded.txt')
    excluded = set(l.strip() for l in open(ex_path) if l.strip()) if os.path.exists(ex_path) else set()
    original = set(excluded)
    excluded = {e for e in excluded if not any(e == a or e.startswith(a + '/') for a in adds)}
    added = original - excluded
    while True:
        write(ex_path, excluded)
        p = subprocess.run(['mvn', '-q', 'compile'] + args, cwd=os.path.join(ROOT, module),
                           capture_output=True, text=True)
        out = p.stdout + p.stderr
        if p.returncode == 0:
            print('compiles; excluded:', len(excluded))
            return 0
        failing = set(m.group(1) for line in out.splitlines() if 'ERROR' in line or line.startswith('e:')
                      for m in [ERR.search(line)] if m)
        failing |= stubs(out, module, args)
        failing |= vb(out, module, args)
        failing -= excluded
        kept = {f for f in failing if f not in added}
        if kept and not cascade:
            write(ex_path, original)
            for line in out.splitlines():
                if any(f in line for f in kept) and ('ERROR' in line or line.startswith('e:')): print(line[:400])
            print('these files compiled before and fail now (excluded.txt is back as it was):', ' '.join(sorted(kept)))
            return 1
        if not failing:
            print(out[-6000:])
            print('fails, and no failing source file could be named')
            return 1
        print('excluding', len(failing), 'files')
        excluded |= failing


def write(path, excluded):
    with open(path, 'w') as f:
        f.write(''.join(e + '\n' for e in sorted(excluded)))


STUB = re.compile(r'kaptStubs/compile/(\S+?)\.java')


def stubs(out, module, args):
    """kapt reports the Java stub of a Kotlin class: the .kt file that declares it."""
    sub = next((a.split('=',1)[1] for a in args if a.startswith('-Dbuild.subdir=')), 'target')
    app = os.path.join(ROOT, module, sub, 'generated-sources/app')
    res = set()
    for line in out.splitlines():
        m = STUB.search(line)
        if not m or 'ERROR' not in line: continue
        rel = m.group(1); d, c = os.path.dirname(rel), os.path.basename(rel)
        cand = os.path.join(app, d, c + '.kt')
        if os.path.exists(cand): res.add(os.path.join(d, c + '.kt')); continue
        if c.endswith('Kt') and os.path.exists(os.path.join(app, d, c[:-2] + '.kt')): res.add(os.path.join(d, c[:-2] + '.kt')); continue
        dd = os.path.join(app, d)
        if os.path.isdir(dd):
            for f in os.listdir(dd):
                if f.endswith('.kt') and re.search(r'(class|object|interface)\s+' + re.escape(c.split('$')[0]) + r'\b', open(os.path.join(dd, f)).read()):
                    res.add(os.path.join(d, f))
    return res


VBERR = re.compile(r'(generated-sources/vb/\S+?\.java):\[(\d+),')


def vb(out, module, args):
    """A generated view binding fails for a view class of the module: the .kt file of that class."""
    sub = next((a.split('=',1)[1] for a in args if a.startswith('-Dbuild.subdir=')), 'target')
    base = os.path.join(ROOT, module, sub)
    app = os.path.join(base, 'generated-sources/app')
    res = set()
    for line in out.splitlines():
        m = VBERR.search(line)
        if not m: continue
        try:
            src = open(os.path.join(base, m.group(1))).read().splitlines()[int(m.group(2)) - 1]
        except Exception:
            continue
        for fq in re.findall(r'\b((?:[a-z]\w*\.)+[A-Z]\w*)', src):
            if fq.startswith(('android.', 'androidx.', 'java.', 'com.google.')): continue
            rel = fq.replace('.', '/') + '.kt'
            if os.path.exists(os.path.join(app, rel)): res.add(rel)
    return res


if __name__ == '__main__':
    sys.exit(main())
