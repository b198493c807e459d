#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks each AAR that copy-dependencies put in target/aars: its classes.jar (and libs/*.jar)
   go into target/classes (androidx.test's monitor into target/test-classes), since Maven puts
   no AAR on a class path.
2. Copies each library's res/, filtering what Android 10's aapt2 can't read (BUILD-NOTES.md).
3. Compiles the libraries' res and src/main/res with aapt2 and links them with the manifest and
   src/main/assets into target/app.ap_. Ids are pinned to the first commit's R.java through a
   --stable-ids file; the libraries' R classes go to target/generated-sources/aapt, the app's two
   R classes are not written (R.java of the first commit is compiled).
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ("com.valledex.fontskeyboard", "com.zenlavo.ads")
TEST_ONLY = ("monitor-",)


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(" ".join(cmd)[:2000] + "\n" + r.stdout + r.stderr)
        sys.exit(r.returncode)


def extract_jar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith("/") or n.endswith("module-info.class") or n.startswith("META-INF/versions/"):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))


def unpack_aars():
    libs = []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(target, "test-classes" if name.startswith(TEST_ONLY) else "classes")
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for n in names:
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    extract_jar(z.read(n), dest)
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
                resdir = os.path.join(target, "aar-res", name)
                shutil.rmtree(resdir, ignore_errors=True)
                for n in names:
                    if n.startswith("res/") and not n.endswith("/"):
                        folder = n.split("/")[1]
                        if re.search(r"-v3[1-9]\b", folder):
                            continue
                        out = os.path.join(resdir, n[4:])
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(z.read(n))
                libs.append((name, package, resdir))
    return libs


def filter_res(resdir):
    macros = {}
    files = glob.glob(os.path.join(resdir, "**", "*.xml"), recursive=True)
    for path in files:
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[m.group(1)] = m.group(2).strip()
    for path in files:
        text = orig = open(path, encoding="utf-8").read()
        text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
        for _ in range(3):
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr name="android:translation[XYZ]")\s+format="[^"]*"', r"\1", text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="lStar"/>')
        if "/layout" in path:
            text = text.replace('"@id/', '"@+id/')
        if text != orig:
            open(path, "w", encoding="utf-8").write(text)


def r_java_ids():
    """(type, R field name) -> id, from the first commit's R.java files."""
    ids, indexes, arrays = {}, {}, {}
    for pkg in APP_PACKAGES:
        path = os.path.join(base, "src/main/java", pkg.replace(".", "/"), "R.java")
        rtype = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r"public static final class (\w+)", line)
            if m:
                rtype = m.group(1)
                continue
            m = re.search(r"public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|[0-9]+);", line)
            if m and rtype != "styleable":
                ids.setdefault((rtype, m.group(1)), "0x%08x" % int(m.group(2), 0))
            elif m:
                indexes[m.group(1)] = int(m.group(2))
            m = re.search(r"public static (?:final )?int\[\] (\w+)\s*=\s*\{(.*)\};", line)
            if m:
                arrays[m.group(1)] = [x.strip() for x in m.group(2).split(",")]
    # A styleable's attrs that R.java names only by value (a library's attr in an app styleable).
    for field, i in indexes.items():
        for name, values in arrays.items():
            if field.startswith(name + "_") and i < len(values) and values[i].isdigit():
                if int(values[i]) >> 24 == 0x7f:
                    ids.setdefault(("attr", field[len(name) + 1:]), "0x%08x" % int(values[i]))
    return ids


def main():
    libs = unpack_aars()
    aapt = os.path.join(target, "aapt")
    os.makedirs(aapt, exist_ok=True)
    zips = []
    for name, package, resdir in libs:
        filter_res(resdir)
        out = os.path.join(aapt, name + ".zip")
        run(["aapt2", "compile", "--dir", resdir, "-o", out])
        zips.append(out)
    app_res = os.path.join(base, "src/main/res")
    if os.path.isdir(app_res):
        run(["aapt2", "compile", "--dir", app_res, "-o", os.path.join(aapt, "app.zip")])
        zips.append(os.path.join(aapt, "app.zip"))
    gen = os.path.join(target, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "app.ap_")
    manifest = os.path.join(base, "src/main/AndroidManifest.xml")
    packages = sorted({p for _, p, _ in libs} - set(APP_PACKAGES))
    link = ["aapt2", "link", "-o", apk, "-I", framework, "--manifest", manifest, "--auto-add-overlay",
            "--min-sdk-version", "24", "--target-sdk-version", "34"]
    for z in zips:
        link += ["-R", z]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        link += ["-A", assets]
    # First pass: which resources exist, under their real names.
    first = os.path.join(aapt, "ids-first.txt")
    run(link + ["--emit-ids", first])
    pinned = r_java_ids()
    stable = []
    for line in open(first, encoding="utf-8"):
        m = re.match(r"([\w.]+):(\w+)/(\S+) = (0x[0-9a-f]+)", line)
        if not m:
            continue
        rid = pinned.get((m.group(2), re.sub(r"[.\-]", "_", m.group(3))))
        if rid:
            stable.append(f"{m.group(1)}:{m.group(2)}/{m.group(3)} = {rid}\n")
    stable_path = os.path.join(aapt, "stable-ids.txt")
    open(stable_path, "w").writelines(stable)
    run(link + ["--stable-ids", stable_path, "--java", gen, "--extra-packages", ":".join(packages)])
    for pkg in APP_PACKAGES:
        shutil.rmtree(os.path.join(gen, pkg.replace(".", "/")), ignore_errors=True)
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        # core reads the styleable index under both names; the local attr gives only the first.
        text = re.sub(r"(\n\s*public static (?:final )?int )ColorStateListItem_lStar(\s*=\s*\d+;)",
                      r"\g<0>\1ColorStateListItem_android_lStar\2", text)
        open(path, "w", encoding="utf-8").write(text)
    conf = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                f"android_custom_package={APP_PACKAGES[0]}\n")


main()
