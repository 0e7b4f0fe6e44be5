#!/usr/bin/env python3
"""Unpacks the AARs' classes and compiles the app's resources with Debian's aapt (v1) for the Robolectric-hosted build.

Usage: aapt_res.py <project dir> <target dir> <framework-res.apk> <extra R packages, colon-separated>

The AARs that maven-dependency-plugin copied to <target>/aars carry resources that aapt 1 rejects in
places (newer value tags, API 30+ attributes). Their res folders are copied and rewritten into a form
aapt 1 takes, then aapt writes R.java for the app's package, every library package and the extra
packages the code reads R from (target/generated-sources/r), and the resource package Robolectric
loads (target/resources.ap_).
"""
import os, re, shutil, subprocess, sys, zipfile

project, target, framework, extra = sys.argv[1:5]
aars = os.path.join(target, "aars")
work = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(project, "src", "main", "res")
assets = os.path.join(project, "src", "main", "assets")

MAX_API = 29  # framework-res.apk is API 29
NEW_ATTRS = re.compile(r'\s(android:)?(lStar|fontVariationSettings|ttcIndex|fontProviderSystemFontFamily)="[^"]*"')


def rewrite_values(text):
    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    # attrs the API 29 framework lacks
    text = re.sub(r'<item name="android:(lStar|fontVariationSettings|ttcIndex|fontProviderSystemFontFamily)"[^>]*>.*?</item>', "", text, flags=re.S)
    text = re.sub(r'<attr name="android:(lStar|fontVariationSettings|ttcIndex|fontProviderSystemFontFamily)"\s*/>', "", text)
    # a styleable may not redefine a framework attr's format
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    # fraction dimens in the form aapt 1 takes
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    return text


def rewrite_xml(text):
    text = NEW_ATTRS.sub("", text)
    return text.replace('"@id/', '"@+id/')


def prepare(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    stamp = os.path.join(out, ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return out, open(stamp).read().strip()
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    package = ""
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "AndroidManifest.xml":
                m = re.search(r'package="([^"]+)"', z.read(entry).decode("utf-8"))
                package = m.group(1) if m else ""
            if not entry.startswith("res/") or entry.endswith("/"):
                continue
            folder = entry.split("/")[1]
            api = re.search(r"-v(\d+)(-|$)", folder)
            if api and int(api.group(1)) > MAX_API:
                continue
            data = z.read(entry)
            dest = os.path.join(out, entry)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if entry.endswith(".xml"):
                text = data.decode("utf-8")
                text = rewrite_values(text) if folder.startswith("values") else rewrite_xml(text)
                data = text.encode("utf-8")
            with open(dest, "wb") as f:
                f.write(data)
    os.makedirs(os.path.join(out, "res"), exist_ok=True)
    with open(stamp, "w") as f:
        f.write(package)
    return out, package


def unpack_classes(folder, cache, dest):
    """Unzips each AAR's classes.jar and libs/*.jar (never lint.jar) into cache, once per AAR, then
    rebuilds dest from it with hard links: dest starts without any class of an earlier compile, so a
    file left out of the build can't be satisfied by a stale class."""
    if os.path.isdir(folder):
        for aar in sorted(os.listdir(folder)):
            if not aar.endswith(".aar"):
                continue
            path = os.path.join(folder, aar)
            out = os.path.join(cache, aar)
            stamp = out + ".stamp"
            if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(path):
                continue
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(path) as z:
                for entry in z.namelist():
                    if entry.endswith(".jar") and not entry.endswith("lint.jar"):
                        with zipfile.ZipFile(z.open(entry)) as jar:
                            for inner in jar.namelist():
                                if inner.endswith("/") or inner.startswith("META-INF/versions/") or inner == "module-info.class":
                                    continue
                                target_file = os.path.join(out, inner)
                                os.makedirs(os.path.dirname(target_file), exist_ok=True)
                                with open(target_file, "wb") as f:
                                    f.write(jar.read(inner))
            open(stamp, "w").close()
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    if os.path.isdir(cache):
        for aar in sorted(os.listdir(cache)):
            src = os.path.join(cache, aar)
            if os.path.isdir(src):
                shutil.copytree(src, dest, copy_function=os.link, dirs_exist_ok=True)


def main():
    unpack_classes(aars, os.path.join(target, "aar-classes", "main"), os.path.join(target, "classes"))
    unpack_classes(os.path.join(target, "aars-test"), os.path.join(target, "aar-classes", "test"), os.path.join(target, "test-classes"))
    libs = []
    packages = []
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if aar.endswith(".aar"):
            out, package = prepare(os.path.join(aars, aar))
            if os.listdir(os.path.join(out, "res")):
                libs.append(os.path.join(out, "res"))
            if package:
                packages.append(package)
    packages += [p for p in extra.split(":") if p]
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-M", manifest, "-I", framework, "-S", app_res]
    for lib in libs:
        cmd += ["-S", lib]
    cmd += ["--auto-add-overlay", "--no-version-vectors", "-J", gen, "-F", apk]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit(r.returncode)
    # Debian's aapt writes R.java flat into -J and writes one package only: the app's R is
    # copied under every library package and every other package the code reads R from.
    flat = os.path.join(gen, "R.java")
    text = open(flat, encoding="utf-8").read()
    os.remove(flat)
    app_package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    for p in dict.fromkeys([app_package] + packages):
        folder = os.path.join(gen, *p.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
            f.write(re.sub(r"^package [\w.]+;", "package %s;" % p, text, count=1, flags=re.M))


main()
