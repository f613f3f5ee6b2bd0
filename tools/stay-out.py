#!/usr/bin/env python3
"""Rewrites stay-out.txt: which files of src/main/java (and stubs/) compile, found by compiling them all
(Kotlin, then Java against it) and leaving out the failing ones until the rest compiles; each file left
out gets the first symbols it misses as its reason (a reason written by hand that is not of that form is
kept). Run `mvn -q -B generate-sources` first (it makes target/classes and the R sources), then
`python3 tools/stay-out.py` from the project's root."""
import subprocess, re, os, sys, shutil, glob
root=os.getcwd()
subprocess.run(['mvn','-q','-B','dependency:build-classpath','-Dmdep.outputFile=target/cp.txt'],check=True,cwd=root)
m2=os.path.expanduser('~/.m2/repository')
kv=re.search(r'<kotlin.version>([^<]+)<',open(root+'/pom.xml').read()).group(1)
def jar(pattern):
    found=sorted(glob.glob(os.path.join(m2,pattern)))
    if not found: sys.exit('missing in ~/.m2: '+pattern)
    return found[-1]
kcp=':'.join([jar(f'org/jetbrains/kotlin/kotlin-compiler/{kv}/*.jar'),jar(f'org/jetbrains/kotlin/kotlin-stdlib/{kv}/*.jar'),
    jar('org/jetbrains/kotlin/kotlin-script-runtime/*/*.jar'),jar('org/jetbrains/kotlin/kotlin-reflect/*/*.jar'),
    jar('org/jetbrains/intellij/deps/trove4j/*/*.jar'),
    jar('org/jetbrains/annotations/13.0/*.jar'),jar('org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar')])
cp=open(root+'/target/cp.txt').read().strip()+':'+root+'/target/classes'
def walk(d): return sorted(os.path.join(a,f) for a,_,fs in os.walk(d) for f in fs if f.endswith(('.java','.kt')))
files=walk(root+'/src/main/java')+(walk(root+'/stubs') if os.path.isdir(root+'/stubs') else [])
rsrc=walk(root+'/target/r-src')
keep=set(files); reasons={}
def parse(text, pat):
    out={}
    blocks=re.split(r'\n(?=\S+\.(?:java|kt):\d+:(?:\d+:)? error)', text)
    for b in blocks:
        m=re.match(r'(\S+\.(?:java|kt)):\d+:(?:\d+:)? error: (.*)', b)
        if not m: continue
        f=os.path.abspath(os.path.join(root,m.group(1))); msg=m.group(2)
        s=re.search(r"symbol:\s+\w+ (\S+)", b) or re.search(r"unresolved reference '([^']+)'", msg)
        if 'does not exist' in msg and 'package' in msg: item=msg.split('package ')[1].split(' does')[0]
        elif s: item=s.group(1).split('(')[0]
        else: item='#'+msg[:70]
        out.setdefault(f,[])
        if item not in out[f]: out[f].append(item)
    return out
it=0
while True:
    it+=1; changed=False
    while True:
        kts=[f for f in keep if f.endswith('.kt')]
        if not kts: break
        shutil.rmtree(root+'/target/stay-out-k',ignore_errors=True)
        r=subprocess.run(['java','-Xmx8g','-cp',kcp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-nowarn','-jvm-target','17','-d',root+'/target/stay-out-k','-cp',cp]+sorted(keep)+rsrc,capture_output=True,text=True,cwd=root)
        bad=parse(r.stderr,'kt')
        badk={f:v for f,v in bad.items() if f.endswith('.kt') and f in keep}
        print('kotlin',it,len(kts),'bad',len(badk),flush=True)
        if not badk:
            if r.returncode: print(r.stderr[-3000:]); sys.exit(1)
            break
        for f,v in badk.items(): reasons.setdefault(f,v); keep.discard(f)
        changed=True
    js=sorted(f for f in keep if f.endswith('.java'))+rsrc
    open(root+'/target/stay-out-files.txt','w').write('\n'.join(js))
    shutil.rmtree(root+'/target/stay-out-j',ignore_errors=True)
    r=subprocess.run(['javac','-J-Xmx8g','-proc:none','-nowarn','-Xmaxerrs','1000000','-d',root+'/target/stay-out-j','-cp',cp+':'+root+'/target/stay-out-k','@'+root+'/target/stay-out-files.txt'],capture_output=True,text=True,cwd=root)
    bad=parse(r.stderr,'java')
    badj={f:v for f,v in bad.items() if f in keep}
    print('java',it,len(js),'bad',len(badj),flush=True)
    for f,v in badj.items(): reasons.setdefault(f,v); keep.discard(f)
    if not badj and not changed:
        if r.returncode: print(r.stderr[-3000:]); sys.exit(1)
        break
out=[]; newbad=[]
old={}
if os.path.exists(root+'/stay-out.txt'):
    for l in open(root+'/stay-out.txt'):
        if l.strip() and not l.startswith('#'): old[l.split()[0]]=l.rstrip('\n')
for f in files:
    if f in keep: continue
    rel=os.path.relpath(f,root)
    v=reasons.get(f,[])
    r=[x for x in v if not x.startswith('#')][:4]
    why=('missing: '+', '.join(r)) if r else ('error: '+v[0][1:] if v else 'needs a class that stays out')
    # A reason written by hand is kept; one that ends in "missing: ..." keeps its words before that.
    prior = old.get(rel, '').split(None, 1)[1] if len(old.get(rel, '').split(None, 1)) > 1 else ''
    if prior and not prior.startswith(('missing:', 'error:', 'needs a class')):
        why = prior.split('missing:')[0] + why if 'missing:' in prior else prior
    out.append(f'{rel}  {why}')
out.sort()
open(root+'/stay-out.txt','w').write('# Files not (yet) in the build: a path, then why. tools/prepare.sh leaves them out.\n'+'\n'.join(out)+'\n')
print('stay-out',len(out),'compiling',len(keep))

