#!/usr/bin/env python3
"""Build step 1 (run by Maven at generate-sources, after the dependency plugin wrote target/classpath.txt):
unpacks the AARs, compiles src/main/res with the AARs' res/ through Debian's aapt 1 (on copies, with the
rewrites aapt 1 needs), writes the R classes and the packed resources for Robolectric, and lists the
source files that build/sources.list puts in the build."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
# BUILD_OUT: another folder for the R classes, the packed resources and the source list (side-by-side checks);
# SOURCES_LIST: another list than build/sources.list; SKIP_AAPT=1 keeps the R classes already in BUILD_OUT.
OUT = os.path.abspath(os.environ.get('BUILD_OUT', T))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SRC = os.path.join(ROOT, 'src/main/java')
# R packages that the code uses and that aapt makes (ai.dalnelin.androidsdk, com.jalvono.airtel.ocr_library and
# com.zalmevex.agilelabs.networkinterceptor keep the R.java of their own that the tree holds).
OWN_R = ['com.zalmevex.apblib', 'com.zalmevex.agilelabs.obtevio.digitalstoresdk',
         'com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.widget', 'com.zalmevex.agilelab.bossdth.sdk',
         'com.android.postaid_jnk', 'com.zalmevex.agilelabs.prepaid', 'com.zalmevex.reverification',
         'com.library.applicationcontroller', 'capture.face.com.facelibrary', 'com.zalmevex.agilelab.ekyc',
         'com.ixrotia.egov.esignaar', 'com.zalmevex.agilelabs.playintegrity', 'com.razorpay']


def unpack_aars(paths):
    """Each AAR once into target/aar/NAME; returns its jars and (package, res copy) pairs."""
    jars, res = [], []
    for p in paths:
        name = os.path.basename(p)[:-4]
        d = os.path.join(T, 'aar', name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(p) as z:
                z.extractall(d + '.tmp')
            os.rename(d + '.tmp', d)
        for j in ['classes.jar'] + sorted('libs/' + f for f in os.listdir(os.path.join(d, 'libs')) if f.endswith('.jar')) \
                if os.path.isdir(os.path.join(d, 'libs')) else ['classes.jar']:
            jp = os.path.join(d, j)
            if os.path.isfile(jp) and zipfile.ZipFile(jp).namelist():
                jars.append(jp)
        rd = os.path.join(d, 'res')
        if os.path.isdir(rd) and any(os.scandir(rd)):
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
            res.append((pkg, name, rd))
    return jars, res


def rewrite_res(name, src):
    """A copy of an AAR's res/ that aapt 1 accepts."""
    dst = os.path.join(T, 'aar-res', name)
    if os.path.isdir(dst):
        return dst
    tmp = dst + '.tmp%d' % os.getpid()
    for sub in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(-|$)', sub)
        if m and int(m.group(1)) >= 30:          # qualifiers framework-res (API 29) does not know
            continue
        os.makedirs(os.path.join(tmp, sub))
        for f in os.listdir(os.path.join(src, sub)):
            data = open(os.path.join(src, sub, f), 'rb').read()
            if f.endswith('.xml'):
                t = data.decode('utf-8')
                t = re.sub(r'<id\s+name=', '<item type="id" name=', t)
                t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
                t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
                t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
                t = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
                t = re.sub(r'<dimen name="([^"]+)">([\d.]+)%</dimen>',
                           lambda m: '<item name="%s" format="float" type="dimen">%s</item>' % (m.group(1), float(m.group(2)) / 100), t)
                if sub.startswith('layout'):
                    t = t.replace('"@id/', '"@+id/')
                data = t.encode('utf-8')
            open(os.path.join(tmp, sub, f), 'wb').write(data)
    os.rename(tmp, dst)
    return dst


def undefined_attrs(dirs):
    """Attrs that a declare-styleable names and nothing defines (constraintlayout's flow separators)."""
    defined, used = set(), set()
    for d in dirs:
        for sub in os.listdir(d):
            if not sub.startswith('values'):
                continue
            for f in os.listdir(os.path.join(d, sub)):
                t = open(os.path.join(d, sub, f), encoding='utf-8').read()
                styleables = ''.join(re.findall(r'<declare-styleable\b.*?</declare-styleable>', t, flags=re.S))
                top = re.sub(r'<declare-styleable\b.*?</declare-styleable>', '', t, flags=re.S)
                for part, inner in ((top, False), (styleables, True)):
                    for m in re.finditer(r'<attr\b([^>]*?)(/?)>', part):
                        n = re.search(r'name="([^"]+)"', m.group(1)).group(1)
                        if ':' not in n:
                            (defined if not inner or 'format=' in m.group(1) or not m.group(2) else used).add(n)
                for m in re.finditer(r'<(?:item type="attr"|public type="attr") name="([^"]+)"', t):
                    defined.add(m.group(1))
    return sorted(used - defined)


def aapt(res):
    gen = os.path.join(OUT, 'generated', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    dirs = [rewrite_res(name, rd) for _, name, rd in res]
    extra = os.path.join(OUT, 'undefined-attrs')
    os.makedirs(os.path.join(extra, 'values'), exist_ok=True)
    open(os.path.join(extra, 'values', 'attrs.xml'), 'w').write(
        '<resources>\n' + ''.join('  <attr name="%s" format="reference"/>\n' % a for a in undefined_attrs(dirs)) + '</resources>\n')
    os.makedirs(os.path.join(ROOT, 'src/main/res'), exist_ok=True)
    pkgs = OWN_R + sorted({p for p, _, _ in res} - set(OWN_R))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '21',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    for d in dirs + [extra]:
        cmd += ['-S', d]
    cmd += ['--extra-packages', ':'.join(pkgs), '-J', gen, '-F', os.path.join(OUT, 'resources.ap_')]
    if subprocess.run(cmd).returncode:
        sys.exit('prepare: aapt failed')
    for dp, _, fs in os.walk(gen):
        for f in fs:
            p = os.path.join(dp, f)
            t = open(p, encoding='utf-8').read()
            t = re.sub(r'/\*\*.*?\*/\s*', '', t, flags=re.S)   # aapt's javadoc: most of the file
            t = put_back_lstar(t)
            open(p, 'w', encoding='utf-8').write(t)


def put_back_lstar(t):
    """androidx.core reads R.styleable.ColorStateListItem_android_lStar at run time; the rewrites dropped
    android:lStar (0x01010647, API 31) from that styleable, so it goes back in, in attr order."""
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{\s*)([^}]*)\}', t)
    if not m:
        return t
    ids = [int(x, 16) for x in re.findall(r'0x([0-9a-fA-F]+)', m.group(2))]
    ids = sorted(ids + [0x01010647])
    t = t[:m.start(2)] + ', '.join('0x%08x' % i for i in ids) + '\n        ' + t[m.end(2):]
    pos = ids.index(0x01010647)
    def shift(mm):
        i = int(mm.group(2))
        return '%s%d;' % (mm.group(1), i + 1 if i >= pos else i)
    t = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);', shift, t)
    return t.replace('public static final int ColorStateListItem_alpha',
                     'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % pos, 1)


def sources():
    """The files build/sources.list names: a folder or file a line (relative to src/main/java),
    '-' before a path leaves it out, '#' starts a comment."""
    inc, exc = [], []
    for line in open(os.environ.get('SOURCES_LIST', os.path.join(ROOT, 'build/sources.list')), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            (exc if line.startswith('-') else inc).append(line.lstrip('-').strip().rstrip('/'))
    out = set()
    for e in inc:
        p = os.path.join(SRC, e)
        if os.path.isfile(p):
            out.add(e)
        for dp, _, fs in os.walk(p):
            for f in fs:
                if f.endswith(('.java', '.kt')):
                    out.add(os.path.relpath(os.path.join(dp, f), SRC))
    out = sorted(f for f in out if not any(f == e or f.startswith(e + '/') for e in exc))
    stubs = sorted(os.path.join(dp, f) for dp, _, fs in os.walk(os.path.join(ROOT, 'stubs')) for f in fs
                   if f.endswith(('.java', '.kt')))
    stubs = [f for f in stubs if not any(os.path.relpath(f, ROOT).startswith(e) for e in exc if e.startswith('stubs/'))]
    return [os.path.join(SRC, f) for f in out] + stubs


def main():
    cp = open(os.path.join(T, 'classpath.txt')).read().strip().split(os.pathsep)
    test_only = ('/org/robolectric/', '/junit/', '/org/hamcrest/', '/androidx/test/')
    jars, res = unpack_aars([p for p in cp if p.endswith('.aar') and not any(s in p for s in test_only)])
    test_jars, _ = unpack_aars([p for p in cp if p.endswith('.aar') and any(s in p for s in test_only)])
    android = [p for p in cp if '/org/robolectric/android-all/' in p]
    libs = android + [p for p in cp if p.endswith('.jar') and p not in android and not any(s in p for s in test_only)] + jars
    tests = [p for p in cp if p.endswith('.jar') and p not in libs] + test_jars
    os.makedirs(OUT, exist_ok=True)
    if OUT == T:
        open(os.path.join(T, 'libs.txt'), 'w').write(os.pathsep.join(libs))
        open(os.path.join(T, 'test-libs.txt'), 'w').write(os.pathsep.join(tests))
        # Surefire (and Robolectric's class loader) take the AARs' classes from one folder.
        for folder, js in (('aar-classes', jars), ('aar-test-classes', test_jars)):
            d, stamp = os.path.join(T, folder), '\n'.join(js)
            if not os.path.isfile(os.path.join(d, '.jars')) or open(os.path.join(d, '.jars')).read() != stamp:
                shutil.rmtree(d, ignore_errors=True)
                for j in js:
                    with zipfile.ZipFile(j) as z:
                        z.extractall(d + '.tmp')
                open(os.path.join(d + '.tmp', '.jars'), 'w').write(stamp)
                os.rename(d + '.tmp', d)
        cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
        os.makedirs(cfg, exist_ok=True)
        open(os.path.join(cfg, 'test_config.properties'), 'w').write(
            'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.zalmevex.agilelabs.obtevio\n'
            % (os.path.join(ROOT, 'src/main/AndroidManifest.xml'), os.path.join(T, 'resources.ap_')))
    if os.environ.get('SKIP_AAPT') != '1':
        aapt(res)
    srcs = sources()
    gen = [os.path.join(dp, f) for dp, _, fs in os.walk(os.path.join(OUT, 'generated', 'r')) for f in fs]
    open(os.path.join(OUT, 'sources.txt'), 'w').write('\n'.join(srcs + gen) + '\n')
    print('prepare: %d sources, %d library jars, %d AAR res dirs' % (len(srcs), len(libs), len(res)))


if __name__ == '__main__':
    sys.exit(main())
